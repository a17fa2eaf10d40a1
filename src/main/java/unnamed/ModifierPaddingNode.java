/*
 * Layout node that pads its child so a chosen alignment line sits at set distances from both ends
 * of one axis: height for a VerticalAlignment line, width otherwise. It measures the child,
 * locates the line, turns the two insets into paddings clamped to the room the constraints leave,
 * and grows the reported size along that axis only.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.AlignmentLine;

public final class ModifierPaddingNode extends Modifier.Node implements MeasureModifier
{
    @NotNull
    public AlignmentLine modifierValue;
    public float leftInset;
    public float topInset;
    
    @Override
    @NotNull
    public final MeasureResult measure(@NotNull final SurfaceFactory surfaceFactory, @NotNull final Measurable measurable2, final long constraints) {
        final AlignmentLine modifierValue = this.modifierValue;
        final float leftInset = this.leftInset;
        final float topInset = this.topInset;
        final boolean b = modifierValue instanceof VerticalAlignment;
        long childConstraints;
        if (b) {
            childConstraints = ConstraintsUtils.create(constraints, 0, 0, 0, 0, 11);
        }
        else {
            childConstraints = ConstraintsUtils.create(constraints, 0, 0, 0, 0, 14);
        }
        final BoundsNode boundsNode = measurable2.measure(childConstraints);
        int linePosition;
        // A child without this line reports Integer.MIN_VALUE, which is treated as a line at 0.
        if ((linePosition = boundsNode.getAlignmentLine(modifierValue)) == Integer.MIN_VALUE) {
            linePosition = 0;
        }
        int axis;
        if (b) {
            axis = boundsNode.height;
        }
        else {
            axis = boundsNode.width;
        }
        int axisMax;
        if (b) {
            axisMax = ConstraintsUtils.maxHeight(constraints);
        }
        else {
            axisMax = ConstraintsUtils.maxWidth(constraints);
        }
        int before;
        // An inset equal to NaN counts as unset and adds no padding.
        if (!Dp.areEqual(leftInset, Float.NaN)) {
            before = surfaceFactory.roundToPx(leftInset);
        }
        else {
            before = 0;
        }
        final int range = axisMax - axis;
        // For example a 16 px inset with the line at 10 gives 6 px before, capped by the free
        // space axisMax minus the child's size.
        final int paddingBefore = RangesKt.coerceIn(before - linePosition, 0, range);
        int after;
        if (!Dp.areEqual(topInset, Float.NaN)) {
            after = surfaceFactory.roundToPx(topInset);
        }
        else {
            after = 0;
        }
        final int paddingAfter = RangesKt.coerceIn(after - axis + linePosition, 0, range - paddingBefore);
        int width;
        if (b) {
            width = boundsNode.width;
        }
        else {
            width = Math.max(boundsNode.width + paddingBefore + paddingAfter, ConstraintsUtils.minWidth(constraints));
        }
        int height;
        if (b) {
            height = Math.max(boundsNode.height + paddingBefore + paddingAfter, ConstraintsUtils.minHeight(constraints));
        }
        else {
            height = boundsNode.height;
        }
        return SurfaceFactory.createSurfaceDefault(surfaceFactory, width, height, new AlignmentApplier(modifierValue, leftInset, paddingBefore, width, paddingAfter, boundsNode, height));
    }
}
