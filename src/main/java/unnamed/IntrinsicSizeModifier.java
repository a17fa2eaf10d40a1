/*
 * Base for layout modifier nodes whose measuring is driven by a value that subclasses compute.
 * measure asks computeSize for a constraints value. When usesMaxConstraint is true, it passes that
 * value together with the incoming constraints to ConstraintsOffset.b. It then hands the result to
 * the child's z and lays out at the child's size through IntrinsicSizeModifierPlacement.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public abstract class IntrinsicSizeModifier extends Modifier.Node implements IntrinsicModifier {

    public abstract long computeSize(@NotNull Measurable measurable, long j);

    public abstract boolean usesMaxConstraint();

    @Override
    @NotNull
    public final MeasureResult measure(@NotNull SurfaceFactory surfaceFactory, @NotNull Measurable measurable, long measureScope2) {
        long size = computeSize(measurable, measureScope2);
        // When usesMaxConstraint is false, the computed value replaces the incoming constraints
        // outright.
        BoundsNode placeable = measurable.z(usesMaxConstraint() ? ConstraintsOffset.b(measureScope2, size) : size);
        // Width and height come straight from the child, so the node adds no size of its own.
        return SurfaceFactory.createSurfaceDefault(surfaceFactory, placeable.layoutWidth, placeable.layoutHeight, new IntrinsicSizeModifierPlacement(placeable));
    }

    @Override
    public int m(@NotNull MeasureScope2 measureScope2, @NotNull IntrinsicMeasurable intrinsicMeasurable, int i) {
        // Each of the four intrinsic methods passes its int argument unchanged to one matching
        // method of the given IntrinsicMeasurable.
        return intrinsicMeasurable.i(i);
    }

    @Override
    public int q(@NotNull MeasureScope2 measureScope2, @NotNull IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.d0(i);
    }

    @Override
    public int e(@NotNull MeasureScope2 measureScope2, @NotNull IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.v(i);
    }

    @Override
    public int i(@NotNull MeasureScope2 measureScope2, @NotNull IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.y(i);
    }
}
