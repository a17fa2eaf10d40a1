/*
 * A one-argument lambda that picks its action by kind: kind 0 hands the argument to a ValueSink,
 * while any other kind treats it as a UnitEvent, reports the delta computed from it to a
 * ProgressListener and then consumes the event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DispatchFunction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction(final int kind, final Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final UnitEvent unitEvent = (UnitEvent)o;
                final long delta = FlowFactory.computeDelta(unitEvent, false);
                ((ProgressListener)this.target).onProgress(delta);
                // Consumed only after the listener has seen the delta.
                unitEvent.consume();
                return Unit.INSTANCE;
            }
            case 0: {
                ((ValueSink)this.target).accept(o);
                return Unit.INSTANCE;
            }
        }
    }
}
