/*
 * Layout measure policy whose implementers supply only measure. The four default intrinsic methods
 * wrap every child in a SizedMeasurer tagged min or max and width or height. They call measure
 * with a DensityScopeDelegate built from the intrinsic scope and its layout direction, plus
 * constraints from ConstraintsOffset.create, and report the resulting width or height as the
 * intrinsic size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public interface IntrinsicSizeCalculator {

    /**
     * Measures the given measurables with the given constraints.
     */
    @NotNull
    MeasureResult measure(@NotNull SurfaceFactory measureScope,
                                 @NotNull List<? extends Measurable> measurables,
                                 long constraints);

    /**
     * Calculates the min intrinsic width by measuring min-width wrappers of the measurables.
     */
    default int minIntrinsicWidth(@NotNull IntrinsicMeasureScope measureScope, @NotNull List measurables, int height) {

        // The list is presized to the child count because it ends up holding exactly one wrapper
        // per child.
        List<Measurable> list = new ArrayList<>(measurables.size());
        int length = measurables.size();

        for (int i = 0; i < length; i++) {
            // Each child must be an IntrinsicMeasurable, otherwise the cast throws
            // ClassCastException. With no children, measure is still called with an empty list.
            IntrinsicMeasurable element = (IntrinsicMeasurable) measurables.get(i);
            list.add(new SizedMeasurer(
                    element,
                    IntrinsicMinMax.Min,
                    IntrinsicDimension.Width
            ));
        }

        // The given height goes in as the second argument of ConstraintsOffset.create with zero in
        // the first. The same scope and constraint shape are used by maxIntrinsicWidth, so the two
        // differ only in the Min or Max tag on the wrappers.
        MeasureResult result = measure(
                new DensityScopeDelegate(
                        measureScope,
                        measureScope.layoutInfo.layoutDirection
                ),
                list,
                ConstraintsOffset.create(0, height, 7)
        );

        // The min intrinsic width is whatever width the implementer's measure reports for the
        // min-tagged children, not a value computed here.
        return result.getWidth();
    }

    /**
     * Calculates the max intrinsic width by measuring max-width wrappers of the measurables.
     */
    default int maxIntrinsicWidth(@NotNull IntrinsicMeasureScope measureScope, @NotNull List measurables, int height) {

        List<Measurable> list = new ArrayList<>(measurables.size());
        int length = measurables.size();

        for (int i = 0; i < length; i++) {
            IntrinsicMeasurable element = (IntrinsicMeasurable) measurables.get(i);
            list.add(new SizedMeasurer(
                    element,
                    IntrinsicMinMax.Max,
                    IntrinsicDimension.Width
            ));
        }

        // Same call as in the min-width case; only the wrappers, tagged Max, change what measure
        // sees.
        MeasureResult result = measure(
                new DensityScopeDelegate(
                        measureScope,
                        measureScope.layoutInfo.layoutDirection
                ),
                list,
                ConstraintsOffset.create(0, height, 7)
        );

        return result.getWidth();
    }

    /**
     * Calculates the min intrinsic height by measuring min-height wrappers of the measurables.
     */
    default int minIntrinsicHeight(@NotNull IntrinsicMeasureScope measureScope, @NotNull List measurables, int width) {

        List<Measurable> list = new ArrayList<>(measurables.size());
        int length = measurables.size();

        for (int i = 0; i < length; i++) {
            IntrinsicMeasurable element = (IntrinsicMeasurable) measurables.get(i);
            list.add(new SizedMeasurer(
                    element,
                    IntrinsicMinMax.Min,
                    IntrinsicDimension.Height
            ));
        }

        // For heights the given width goes in the first argument and zero in the second, with a
        // different third argument than the width methods use.
        MeasureResult result = measure(
                new DensityScopeDelegate(
                        measureScope,
                        measureScope.layoutInfo.layoutDirection
                ),
                list,
                ConstraintsOffset.create(width, 0, 13)
        );

        // Like the width methods, the result is simply the height of the MeasureResult that
        // measure produced.
        return result.getHeight();
    }

    /**
     * Calculates the max intrinsic height by measuring max-height wrappers of the measurables.
     */
    default int maxIntrinsicHeight(@NotNull IntrinsicMeasureScope measureScope, @NotNull List measurables, int width) {

        List<Measurable> list = new ArrayList<>(measurables.size());
        int length = measurables.size();

        for (int i = 0; i < length; i++) {
            IntrinsicMeasurable element = (IntrinsicMeasurable) measurables.get(i);
            list.add(new SizedMeasurer(
                    element,
                    IntrinsicMinMax.Max,
                    IntrinsicDimension.Height
            ));
        }

        // Max-height variant: the same constraints as minIntrinsicHeight, but the children are
        // wrapped with the Max tag.
        MeasureResult result = measure(
                new DensityScopeDelegate(
                        measureScope,
                        measureScope.layoutInfo.layoutDirection
                ),
                list,
                ConstraintsOffset.create(width, 0, 13)
        );

        return result.getHeight();
    }
}
