/*
 * Wraps a source flow so that each collection passes through an intermediate collector picked by
 * switching. Mode 0 uses AccountFlowMapper, mode 1 uses FilteredCollector, and every other value
 * uses InstanceFilterCollector. Each mode then collects the source with that wrapper around the
 * caller's collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendingCollectorWrapper implements Flow {
    public final int switching;
    public final Flow valueAt;

    public SuspendingCollectorWrapper(Flow flow3, int n) {
        this.switching = n;
        this.valueAt = flow3;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.switching) {
            case 0: {
                AccountFlowMapper mapper = new AccountFlowMapper(collector);
                Object object = this.valueAt.collect(mapper, continuation);
                // Returning the suspension marker unchanged lets the caller's coroutine resume
                // when the source flow finishes; a completed collection is reported as Unit.
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
            case 1: {
                FilteredCollector filtered = new FilteredCollector(collector);
                Object object = this.valueAt.collect(filtered, continuation);
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
            default: {
                // Any switching value other than 0 and 1, negative values included, ends up on
                // this InstanceFilterCollector path.
                InstanceFilterCollector filter = new InstanceFilterCollector(collector);
                Object object = this.valueAt.collect(filter, continuation);
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
        }
    }
}
