/*
 * A layout lambda that converts the density to a pixel offset px and measures the node with
 * constraints offset by 2 px vertically. It then lays the node out at the measured width and the
 * measured height minus 2 px, placing it through NegatedOffsetLambda.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RowOffsetCalculator extends Lambda implements Function3 {
    public final float density;

    public RowOffsetCalculator(final float density) {
        super(3);
        this.density = density;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final SurfaceFactory surfaceFactory = (SurfaceFactory)o;
        final BoxBackgroundNode boxBackgroundNode = (BoxBackgroundNode)o2;
        final long constraints = ((ConstraintsUtils)o3).value;
        final int px = surfaceFactory.toPx(this.density);
        // Measure with the vertical space reduced by twice the offset, then place with the reduced height.
        final BoundsNode placeable = boxBackgroundNode.measure(ConstraintsOffset.offset(constraints, 0, px * 2));
        // For example, px 8 and a measured height of 100 give a reported height of 84; the
        // placement lambda receives px and the placeable.
        return SurfaceFactory.createSurfaceDefault(surfaceFactory, placeable.layoutWidth, placeable.layoutHeight - px * 2, new NegatedOffsetLambda(px, placeable));
    }
}
