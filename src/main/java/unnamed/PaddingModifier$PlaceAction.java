/*
 * Placement step created by PaddingModifier.measure; it places the measured child offset by the
 * padding, converted to whole pixels through the measure scope.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingModifier$PlaceAction extends Lambda implements Function1 {
    public final BoundsNode val$placeable;
    public final SurfaceFactory val$scope;
    public final PaddingModifier val$node;

    public PaddingModifier$PlaceAction(BoundsNode placeable, SurfaceFactory scope, PaddingModifier node) {
        super(1);
        this.val$placeable = placeable;
        this.val$scope = scope;
        this.val$node = node;
    }

    @Override
    public final Object invoke(Object o) {
        BoundsNode.PlacementScope placementScope = (BoundsNode.PlacementScope) o;
        // Padding is read from the node when placement runs, not captured at measure time. A
        // padding change between the two steps moves the child by the new value while its size
        // keeps the old one.
        PaddingModifier node = this.val$node;
        SizeProvider padding = node.padding;
        SurfaceFactory measureScope = this.val$scope;
        int startPx = measureScope.roundToPx(padding.measureMax(measureScope.getLayoutDirection()));
        int topPx = measureScope.roundToPx(node.padding.getPreferredHeight());
        // x comes from measureMax for the layout direction and y from getPreferredHeight; the
        // other two padding values affect only the size.
        BoundsNode.PlacementScope.place(placementScope, this.val$placeable, startPx, topPx);
        return Unit.INSTANCE;
    }
}
