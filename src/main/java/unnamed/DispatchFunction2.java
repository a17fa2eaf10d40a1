/*
 * Behaviour is chosen by kind: 0 measures a nullable node through a bounds provider and stores its
 * packed size and the node in an overflow state, 1 consumes an event once a buffer accepts its
 * time, and any other kind maps an index to a list item and applies a function to it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction2 extends Lambda implements Function1 {
    public final int kind;
    public final Object source;
    public final Object target;

    public DispatchFunction2(Object target, int kind, Object source) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BoundsNode boundsNode = (BoundsNode) obj;
                int i = 0;
                // A null node packs size (0, 0) and sets overflowNode to null.
                int widthOf = boundsNode != null ? ((BoundsProvider) this.source).widthOf(boundsNode) : 0;
                if (boundsNode != null) {
                    i = ((BoundsProvider) this.source).heightOf(boundsNode);
                }
                ((FlowLayoutOverflowState) this.target).packed = new PackedIntPair(PackedIntPair.pack(widthOf, i));
                FlowLayoutOverflowState flowLayoutOverflowState = (FlowLayoutOverflowState) this.target;
                flowLayoutOverflowState.overflowNode = boundsNode;
                return Unit.INSTANCE;
            case 1:
                UnitEvent unitEvent = (UnitEvent) obj;
                if (((EventBuffer) this.target).offer(unitEvent.time, (RequestFactory) this.source)) {
                    unitEvent.consume();
                }
                return Unit.INSTANCE;
            default:
                // Example: with source list [a, b] and argument 1, the target is called with b and
                // its result returned; an index outside the list throws.
                int intValue = ((Number) obj).intValue();
                return ((Function1) this.target).invoke(((List) this.source).get(intValue));
        }
    }
}
