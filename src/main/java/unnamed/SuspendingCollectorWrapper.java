package unnamed;

import kotlin.Unit;

/**
 * switching chooses the collector placed in front of the downstream one: 0 AccountFlowMapper, 1
 * FilteredCollector, any other value InstanceFilterCollector.
 */
public final class SuspendingCollectorWrapper implements Flow3 {
    public final int switching;
    public final Flow3 valueAt;

    public SuspendingCollectorWrapper(Flow3 flow3, int n) {
        this.switching = n;
        this.valueAt = flow3;
    }

    @Override
    public final Object collect(FlowCollector2 collector, Continuation continuation) {
        switch (this.switching) {
            case 0: {
                AccountFlowMapper mapper = new AccountFlowMapper(collector);
                Object object = this.valueAt.collect(mapper, continuation);
                // COROUTINE_SUSPENDED must go back unchanged so the caller suspends; any other
                // result means upstream finished.
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
            case 1: {
                FilteredCollector filtered = new FilteredCollector(collector);
                Object object = this.valueAt.collect(filtered, continuation);
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
            default: {
                InstanceFilterCollector filter = new InstanceFilterCollector(collector);
                Object object = this.valueAt.collect(filter, continuation);
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
        }
    }
}
