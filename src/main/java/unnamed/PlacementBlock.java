package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement step that puts the measured child at offset 0,0 inside the placer scope.
 */
public final class PlacementBlock extends LambdaBase implements Function1 {
    public final BoundsNode bounds;

    public PlacementBlock(BoundsNode boundsNode) {
        super(1);
        this.bounds = boundsNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        BoundsNode.Placer.place((BoundsNode.Placer) scope, this.bounds, 0, 0);
        return Unit.INSTANCE;
    }
}
