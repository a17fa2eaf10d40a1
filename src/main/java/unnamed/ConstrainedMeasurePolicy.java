/*
 * Layout modifier node that measures one child with constraints narrowed along fillDirection and
 * places it at the origin. On each bounded axis that the direction allows, the child gets a fixed
 * size equal to the max constraint times fraction, passed through C.S with the incoming min and
 * max. Other axes pass the incoming constraints through unchanged. The layout then reports the
 * child's measured size.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;

// Sizes the child to the given fraction of the bounded max constraints along fillDirection.
public final class ConstrainedMeasurePolicy extends Modifier.Node implements MeasurePolicy {
    public float fraction;
    @NotNull
    public Orientation2 fillDirection;

    @Override
    @NotNull
    public final MeasureResult measure(@NotNull final SurfaceFactory scope, @NotNull final Measurable measurable, long constraints) {
        final boolean boundedWidth = ConstraintsUtils.hasBoundedWidth(constraints);
        int minWidth;
        int maxWidth;
        // Width is narrowed for any fillDirection except Vertical, and only when the width is
        // bounded.
        if (boundedWidth && this.fillDirection != Orientation2.Vertical) {
            // With a max width of 400 and a fraction of 0.5, the target is 200. It is rounded and
            // passed to C.S with the min and max widths, and using the result as both min and max
            // fixes the child's width.
            float targetWidth = (float) ConstraintsUtils.maxWidth(constraints) * this.fraction;
            minWidth = kotlin.ranges.C.S(Math.round(targetWidth), ConstraintsUtils.minWidth(constraints), ConstraintsUtils.maxWidth(constraints));
            maxWidth = minWidth;
        } else {
            minWidth = ConstraintsUtils.minWidth(constraints);
            maxWidth = ConstraintsUtils.maxWidth(constraints);
        }

        int minHeight;
        int maxHeight;
        // Height mirrors width: it is narrowed unless fillDirection is Horizontal or the height is
        // unbounded.
        if (ConstraintsUtils.hasBoundedHeight(constraints) && this.fillDirection != Orientation2.Horizontal) {
            float targetHeight = (float) ConstraintsUtils.maxHeight(constraints) * this.fraction;
            minHeight = kotlin.ranges.C.S(Math.round(targetHeight), ConstraintsUtils.minHeight(constraints), ConstraintsUtils.maxHeight(constraints));
            maxHeight = minHeight;
        } else {
            minHeight = ConstraintsUtils.minHeight(constraints);
            maxHeight = ConstraintsUtils.maxHeight(constraints);
        }

        final BoundsNode placeable = measurable.measure(ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight));
        int width = placeable.layoutWidth;
        int height = placeable.layoutHeight;
        // The child goes at (0, 0), and the layout takes exactly the child's measured size.
        return SurfaceFactory.createSurfaceDefault(scope, width, height, new Function1() {
            @Override
            public Object invoke(Object placementScope) {
                this.invoke((BoundsNode.Scope) placementScope);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull BoundsNode.Scope placementScope) {
                BoundsNode.Scope.place$default(placementScope, placeable, 0, 0);
            }
        });
    }
}
