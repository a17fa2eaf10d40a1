/*
 * Measure policy whose result takes its width from the widest child and its height from the
 * tallest, and these may be different children. With no children it falls back to the constraints'
 * minimum width and height. The result places every child at the origin through
 * PlaceMeasuredChildren.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;

/** Measures all children and sizes itself to the widest and the tallest of them. */
public final class MaxDimensionsMeasurePolicy implements IntrinsicSizeCalculator {
    public static final MaxDimensionsMeasurePolicy INSTANCE = new MaxDimensionsMeasurePolicy();

    @Override
    @NotNull
    public final MeasureResult measure(@NotNull SurfaceFactory scope, @NotNull List<? extends Measurable> list, long constraints) {
        Object widest;
        Object tallest;
        int width;
        int height;

        ArrayList placeables = new ArrayList(list.size());
        int size = list.size();
        // The loop has no body: measureAndAdd receives the child, the constraints, the output
        // list, the index and a step of 1, and its return value becomes the next index.
        for (int i = 0; i < size; i = MeasureUtils.measureAndAdd(list.get(i), constraints, placeables, i, 1)) {
        }
        if (placeables.isEmpty()) {
            widest = null;
        } else {
            Object first = placeables.get(0);
            int maxWidth = ((BoundsNode) first).layoutWidth;
            int last = ArrayUtils3.lastIndex(placeables);
            // A linear scan from index 1 in which only a strictly larger width replaces the
            // current pick, so ties keep the earliest child; widths 10, 30, 30 select the second
            // child.
            if (1 <= last) {
                int index = 1;
                while (true) {
                    Object candidate = placeables.get(index);
                    int candidateWidth = ((BoundsNode) candidate).layoutWidth;
                    if (maxWidth < candidateWidth) {
                        first = candidate;
                        maxWidth = candidateWidth;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            widest = first;
        }
        BoundsNode widestNode = (BoundsNode) widest;
        if (widestNode != null) {
            width = widestNode.layoutWidth;
        } else {
            // Only reached when placeables is empty, so no children yield the minimum width
            // allowed by constraints.
            width = ConstraintsUtils.getMinWidth(constraints);
        }
        // Same scan on layoutHeight, run separately, so widths 30, 10 with heights 5, 40 give a 30
        // by 40 layout.
        if (placeables.isEmpty()) {
            tallest = null;
        } else {
            Object first = placeables.get(0);
            int maxHeight = ((BoundsNode) first).layoutHeight;
            int last = ArrayUtils3.lastIndex(placeables);
            if (1 <= last) {
                int index = 1;
                while (true) {
                    Object candidate = placeables.get(index);
                    int candidateHeight = ((BoundsNode) candidate).layoutHeight;
                    if (maxHeight < candidateHeight) {
                        first = candidate;
                        maxHeight = candidateHeight;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            tallest = first;
        }
        BoundsNode tallestNode = (BoundsNode) tallest;
        if (tallestNode != null) {
            height = tallestNode.layoutHeight;
        } else {
            height = ConstraintsUtils.getMinHeight(constraints);
        }
        return SurfaceFactory.createSurfaceDefault(scope, width, height, new PlaceMeasuredChildren(placeables));
    }
}
