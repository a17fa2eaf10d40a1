/*
 * Callback that, given a new SizeMeasurer, writes into the holder's state a snapshot pairing the
 * captured earlier measurer with the new one.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateAction3 extends Lambda implements Function1 {
    public final StateHolder stateHolder;
    public final SizeMeasurer previousSize;

    public StateUpdateAction3(StateHolder stateHolder, SizeMeasurer sizeMeasurer) {
        super(1);
        this.stateHolder = stateHolder;
        this.previousSize = sizeMeasurer;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call replaces the whole state value instead of changing it in place.
        this.stateHolder.state.setValue(new StateSnapshot(this.previousSize, (SizeMeasurer) obj));
        return Unit.INSTANCE;
    }
}
