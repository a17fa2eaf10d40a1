/*
 * Layout modifier that measures its child with the incoming constraints relaxed on one axis, sizes
 * itself to the child clamped into the original constraints, and lets the placement callback
 * position the child. The callback receives the leftover space (layout size minus child size) and
 * the layout direction, and returns the offset used for placement.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.LayoutDirection;

public final class AlignedLayoutModifier extends Modifier.Node implements LayoutModifier {
    public boolean fillCrossAxis;

    @NotNull
    public Orientation2 orientation;

    @NotNull
    public Function2<? super IntSize, ? super LayoutDirection, IntOffset> placement;

    public AlignedLayoutModifier() {
        throw null;
    }

    @Override
    @NotNull
    public MeasureResult measure(@NotNull final SurfaceFactory surfaceFactory, @NotNull Measurable measurable2, long j) {
        // Minimums are kept only on the axis matching the orientation: width for Vertical, height
        // for Horizontal. The other axis may shrink to 0.
        int minWidth = this.orientation != Orientation2.Vertical ? 0 : ConstraintsUtils.minWidth(j);
        int minHeight = this.orientation == Orientation2.Horizontal ? ConstraintsUtils.minHeight(j) : 0;
        // With fillCrossAxis set, the maximum on the other axis becomes unbounded, so the child
        // can measure larger than the incoming bounds.
        final BoundsNode boundsNode = measurable2.measure(ConstraintsKt.Constraints(minWidth,
                this.orientation != Orientation2.Vertical && this.fillCrossAxis ? Integer.MAX_VALUE : ConstraintsUtils.maxWidth(j),
                minHeight,
                this.orientation == Orientation2.Horizontal || !this.fillCrossAxis ? ConstraintsUtils.maxHeight(j) : Integer.MAX_VALUE));
        // Example: constraints 0..100 wide and a child 150 wide give a width of 100, so the
        // callback sees a leftover of -50.
        final int iCoerceIn = RangesKt.coerceIn(boundsNode.width, ConstraintsUtils.minWidth(j), ConstraintsUtils.maxWidth(j));
        final int iCoerceIn2 = RangesKt.coerceIn(boundsNode.height, ConstraintsUtils.minHeight(j), ConstraintsUtils.maxHeight(j));
        // Places the measured content at the offset returned by the placement callback.
        final class PlaceContent extends Lambda implements Function1 {
            PlaceContent() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                BoundsNode.PlacementScope placementScope = (BoundsNode.PlacementScope) obj;
                BoundsNode.PlacementScope.place(placementScope, boundsNode, placement.invoke(new IntSize(ContextProvider.packInts(iCoerceIn - boundsNode.width, iCoerceIn2 - boundsNode.height)), surfaceFactory.getLayoutDirection()).packedValue);
                return Unit.INSTANCE;
            }
        }
        return SurfaceFactory.layout(surfaceFactory, iCoerceIn, iCoerceIn2, new PlaceContent());
    }

    public AlignedLayoutModifier(int i) {
    }
}
