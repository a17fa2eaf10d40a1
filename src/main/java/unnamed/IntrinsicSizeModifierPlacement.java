package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntrinsicSizeModifierPlacement extends LambdaBase implements Function1 {
    public final BoundsNode placeable;

    public IntrinsicSizeModifierPlacement(BoundsNode boundsNode) {
        super(1);
        this.placeable = boundsNode;
    }

    @Override
    public final Object invoke(Object obj) {
        BoundsNode.PlacementScope.place((BoundsNode.PlacementScope) obj, placeable, 0L);
        return Unit.INSTANCE;
    }
}
