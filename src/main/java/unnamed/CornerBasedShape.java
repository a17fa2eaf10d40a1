/*
 * Holds four corner sizes and turns them into a rounded outline for a given size, layout direction
 * and density. createOutline converts each corner to pixels, shrinks over-large pairs, checks
 * their signs and then hands the pixel radii to the subclass's createRoundedOutline, while
 * withCornerSizes lets subclasses build a copy with new corners.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class CornerBasedShape implements BorderStroke {
    @NotNull
    public final CornerSize topEnd;
    @NotNull
    public final CornerSize topStart;
    @NotNull
    public final CornerSize bottomEnd;
    @NotNull
    public final CornerSize bottomStart;

    @NotNull
    public abstract Outline2 createRoundedOutline(long j, float f, float f2, float f3, float f4, @NotNull LayoutDirection layoutDirection);

    @NotNull
    public abstract PaddingValues withCornerSizes(@NotNull CornerSize topStart, @NotNull CornerSize topEnd, @NotNull CornerSize bottomEnd, @NotNull CornerSize bottomStart);

    public CornerBasedShape(@NotNull CornerSize topStart, @NotNull CornerSize topEnd, @NotNull CornerSize bottomEnd, @NotNull CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    @NotNull
    public final Outline2 createOutline(long size, @NotNull LayoutDirection layoutDirection, @NotNull Density density) {
        float topStartPx = this.topStart.convert(size, density);
        float topEndPx = this.topEnd.convert(size, density);
        float bottomEndPx = this.bottomEnd.convert(size, density);
        float bottomStartPx = this.bottomStart.convert(size, density);
        float maxSize = SizeUtils.getMaxSize(size);
        // Scale the corners of each side down proportionally when together they exceed the available size
        float startSum = topStartPx + bottomStartPx;
        if (startSum > maxSize) {
            // Both start corners are multiplied by the same factor so their ratio is kept: with
            // maxSize 100, topStart 80 and bottomStart 40, the sum 120 gives a scale of about
            // 0.833 and radii of about 66.7 and 33.3.
            float startScale = maxSize / startSum;
            topStartPx *= startScale;
            bottomStartPx *= startScale;
        }
        // The end side is checked on its own, so one side can be scaled while the other keeps its
        // radii.
        float endSum = topEndPx + bottomEndPx;
        if (endSum > maxSize) {
            float endScale = maxSize / endSum;
            topEndPx *= endScale;
            bottomEndPx *= endScale;
        }
        // Scaling only runs for a positive sum and multiplies by a positive factor, so it never
        // changes a sign; a negative pixel size from convert reaches this check and leads to the
        // exception below.
        if (topStartPx >= 0.0f && topEndPx >= 0.0f && bottomEndPx >= 0.0f && bottomStartPx >= 0.0f) {
            return createRoundedOutline(size, topStartPx, topEndPx, bottomEndPx, bottomStartPx, layoutDirection);
        }
        throw new IllegalArgumentException(new StringBuilder("Corner size in Px can't be negative(topStart = ").append(topStartPx).append(", topEnd = ").append(topEndPx).append(", bottomEnd = ").append(bottomEndPx).append(", bottomStart = ").append(bottomStartPx).append(")!").toString());
    }
}
