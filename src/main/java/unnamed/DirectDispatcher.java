/*
 * A coroutine dispatcher that sends every task to the shared default scheduler, tagged with the
 * scheduler's blocking task context, the same way the library's IO dispatcher does; it is reached
 * only through INSTANCE.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class DirectDispatcher extends CoroutineDispatcher {

    @NotNull
    public static final DirectDispatcher INSTANCE;

    static {
        INSTANCE = new DirectDispatcher();
    }

    @Override
    public final void dispatch(@NotNull final CoroutineContext context, @NotNull final Runnable runnable) {
        // Differs from dispatchYield only in passing false rather than true as the last
        // argument.
        kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, kotlinx.coroutines.scheduling.TasksKt.BlockingContext, false);
    }

    @Override
    public final void dispatchYield(@NotNull final CoroutineContext context, @NotNull final Runnable runnable) {
        kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, kotlinx.coroutines.scheduling.TasksKt.BlockingContext, true);
    }

    @Override
    @NotNull
    public final CoroutineDispatcher limitedParallelism(final int n) {
        // checkParallelism throws IllegalArgumentException for n below 1. A request of at least
        // MAX_POOL_SIZE returns this dispatcher itself, because no such limit could be tighter
        // than the pool, while smaller values get a limited view from the base class.
        kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism(n);
        return (n >= kotlinx.coroutines.scheduling.TasksKt.MAX_POOL_SIZE) ? this : super.limitedParallelism(n);
    }

}
