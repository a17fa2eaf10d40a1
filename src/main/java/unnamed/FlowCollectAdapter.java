/*
 * Wraps a delegate Oo0 and calls Code on it with a wrapping collector chosen by kind. A kind of 0
 * uses a ChannelFlowCollector, and any other value uses a ForwardingFlowCollector, each built
 * around the downstream collector.
 */
package unnamed;

import kotlin.Unit;

public final class FlowCollectAdapter implements Oo0 {
    public final int kind;

    public final Oo0 delegate;

    public FlowCollectAdapter(Oo0 flow, int i) {
        this.kind = i;
        this.delegate = flow;
    }

    @Override
    public final Object Code(Po0 flowCollector, vO continuation) {
        // kind selects which collector wraps the downstream collector
        switch (this.kind) {
            case 0: {
                Object collect = this.delegate.Code(new ChannelFlowCollector<>(flowCollector), continuation);
                // The suspension marker is returned unchanged so the caller suspends too, while
                // any other result is replaced by Unit.
                return collect == XP.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                Object collect2 = this.delegate.Code(new ForwardingFlowCollector<>(flowCollector), continuation);
                return collect2 == XP.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            }
        }
    }
}
