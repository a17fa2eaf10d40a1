/*
 * Flow adapters whose collect returns Unit once collection finishes, or returns the coroutine
 * suspension marker when emitting or collecting suspends. Mode 0 delivers the stored value
 * straight to the collector. Other modes wrap the collector and forward to the stored flow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * switching picks the behaviour: 0 emits valueAt once, and any other value treats valueAt as a
 * Flow relayed through ArchivedConversationsCollector.
 */
public final class SharingCommandImpl implements Flow {
    public final int switching;
    public final Object valueAt;

    public SharingCommandImpl(int n, Object object) {
        this.switching = n;
        this.valueAt = object;
    }

    @Override
    public final Object collect(FlowCollector flowCollector2, Continuation continuation) {
        switch (this.switching) {
            case 0: {
                Object object = flowCollector2.emit(this.valueAt, continuation);
                // The suspension marker must be returned unchanged so the coroutine machinery can
                // resume this call later; any other result is reported as Unit.
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
            default: {
                // Items from the inner flow reach flowCollector2 only through
                // ArchivedConversationsCollector. A stored value that is not a Flow fails here
                // with a ClassCastException.
                ArchivedConversationsCollector collector = new ArchivedConversationsCollector(flowCollector2);
                Object object = ((Flow) this.valueAt).collect(collector, continuation);
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
        }
    }
}
