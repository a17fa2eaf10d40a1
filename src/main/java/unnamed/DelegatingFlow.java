/*
 * Flow wrapper that forwards collection to the wrapped flow. Fusion with a context, capacity and
 * buffer policy goes through FlowFactory.fuse, with this wrapper as the source.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class DelegatingFlow<T> implements CollectableFlow<T>, Flow, ContextBuffered<T> {
    public final CollectableFlow<T> delegate;

    public Job job;

    public DelegatingFlow(@NotNull Flow flow, Deferred deferred) {
        // The flow must also be a CollectableFlow; otherwise construction fails with
        // ClassCastException.
        this.delegate = (CollectableFlow<T>) flow;
    }

    @Override
    public final Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    @NotNull
    public final Flow<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull BufferPolicy policy) {
        return FlowFactory.fuse(this, context, capacity, policy);
    }
}
