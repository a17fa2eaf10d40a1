/*
 * Layout node that measures its single child inside the space left after two deductions: the start
 * offset plus horizontal padding, and the top offset plus vertical padding. It then sizes itself
 * to the child plus those amounts and places the child at the start and top offsets.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.Density;

public final class OffsetLayoutModifier extends Modifier.Node implements LayoutMeasureNode
{

    public float startOffset;

    public float topOffset;

    public float horizontalPadding;

    public float verticalPadding;

    public boolean reverseLayout;

    @Override // unnamed.LayoutMeasureNode
    @NotNull
    public final MeasureResult measure(@NotNull SurfaceFactory measureScope, @NotNull Measurable measurable, long constraints)
    {
        final int startPx = measureScope.roundToPx(startOffset);
        // The horizontal and vertical totals include the offsets themselves. If startOffset rounds
        // to 16 px and horizontalPadding to 8 px, horizontalPx is 24.
        final int horizontalPx = measureScope.roundToPx(horizontalPadding) + startPx;
        final int topPx = measureScope.roundToPx(topOffset);
        final int verticalPx = measureScope.roundToPx(verticalPadding) + topPx;
        // The child constraints are shrunk by those totals so that the child plus its offsets fit
        // within the incoming constraints.
        final BoundsNode measuredNode = measurable.measure(ConstraintsUtils.offset(constraints, -horizontalPx, -verticalPx));
        final class PlaceChildren extends Lambda implements Function1
        {
            public PlaceChildren()
            {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj)
            {
                BoundsNode.Placer placer = (BoundsNode.Placer) obj;
                // The offsets and reverseLayout are read from the fields when placement runs, not
                // captured at measure time, and the offsets are rounded again here.
                boolean z = OffsetLayoutModifier.this.reverseLayout;
                BoundsNode boundsNode = measuredNode;
                Density density = measureScope;
                // A true reverseLayout selects placeRelative. Otherwise the child is placed with
                // place at the same coordinates.
                if (z)
                {
                    BoundsNode.Placer.placeRelative(placer, boundsNode, density.roundToPx(OffsetLayoutModifier.this.startOffset), density.roundToPx(OffsetLayoutModifier.this.topOffset));
                } else
                {
                    BoundsNode.Placer.place(placer, boundsNode, density.roundToPx(OffsetLayoutModifier.this.startOffset), density.roundToPx(OffsetLayoutModifier.this.topOffset));
                }
                return Unit.INSTANCE;
            }
        }
        // The layout size is the child's size plus the totals, clamped to the incoming
        // constraints. A 100 px wide child with horizontalPx 24 asks for 124 px.
        return SurfaceFactory.layout(measureScope, ConstraintsUtils.constrainWidth(measuredNode.layoutWidth + horizontalPx, constraints), ConstraintsUtils.constrainHeight(measuredNode.layoutHeight + verticalPx, constraints), new PlaceChildren());
    }
}
