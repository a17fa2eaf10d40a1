/*
 * Holds parallel color and position arrays for a gradient, with stop i drawn at positions[i].
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class GradientStops {
    public final int[] colors;
    public final float[] positions;

    public GradientStops(int startColor, int endColor) {
        colors = new int[]{startColor, endColor};
        // Two colors sit at the ends, 0 and 1; the three-color form adds the center color at 0.5.
        positions = new float[]{0f, 1f};
    }

    public GradientStops(int startColor, int centerColor, int endColor) {
        colors = new int[]{startColor, centerColor, endColor};
        positions = new float[]{0f, 0.5f, 1f};
    }

    public GradientStops(@NonNull ArrayList<Integer> colors, @NonNull ArrayList<Float> positions) {
        // The count comes from colors, so positions must have at least as many entries; a null
        // element fails when it is unboxed.
        int count = colors.size();
        this.colors = new int[count];
        this.positions = new float[count];
        for (int i = 0; i < count; i++) {
            this.colors[i] = colors.get(i);
            this.positions[i] = positions.get(i);
        }
    }
}
