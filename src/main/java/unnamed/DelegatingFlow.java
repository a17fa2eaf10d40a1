package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class DelegatingFlow<T> implements CollectableFlow<T>, Flow3, ContextBuffered<T> {
    public final CollectableFlow<T> delegate;

    public Job job;

    /**
     * The deferred argument is ignored, and job is not set here.
     */
    public DelegatingFlow(@NotNull Flow flow, Deferred deferred) {
        this.delegate = flow;
    }

    @Override
    public final Object collect(@NotNull FlowCollector2 collector, @NotNull Continuation continuation) {
        // Collection goes straight to the delegate with no extra buffering.
        return this.delegate.collect(collector, continuation);
    }

    @Override
    @NotNull
    public final Flow3<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull BufferPolicy policy) {
        // Fusion wraps this instance, not the delegate.
        return FlowFactory.fuse(this, context, capacity, policy);
    }
}
