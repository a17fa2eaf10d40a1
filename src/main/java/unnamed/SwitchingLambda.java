/*
 * One-argument function whose behavior is chosen by kind; what source and callback hold depends on
 * that choice. Kind 0 measures a bounds node and records its size and the node in a flow layout
 * overflow state. Any other kind looks up a list item by index and passes the index and the item
 * to a two-argument callback, returning that callback's result.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Lowered lambda: two-case int switch with two captured fields
public final class SwitchingLambda extends Lambda implements Function1 {
    public final Object source;
    public final Object callback;
    public final int kind;

    /**
     * The parameter order (callback, kind, source) differs from the field order.
     */
    public SwitchingLambda(Object callback, int kind, Object source) {
        super(1);
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                BoundsNode bounds = (BoundsNode) arg;
                long packedPair;
                // A null node records a packed size of 0 by 0 together with the null node.
                if (bounds != null) {
                    SizeMeasurer checker = (SizeMeasurer) this.source;
                    packedPair = PackedIntPair.pack(checker.measureWidth(bounds), checker.measureHeight(bounds));
                }
                else {
                    packedPair = PackedIntPair.pack(0, 0);
                }
                PackedIntPair packed = new PackedIntPair(packedPair);
                FlowLayoutOverflowState state = (FlowLayoutOverflowState) this.callback;
                state.overflowSize = packed;
                state.overflowNode = bounds;
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here; get throws IndexOutOfBoundsException for an index
            // outside the list.
            default: {
                int i = ((Number) arg).intValue();
                Object item = ((List) this.source).get(i);
                return ((Function2) this.callback).invoke(i, item);
            }
        }
    }
}
