/*
 * Runs coroutine work on a TaskScheduler built from the keep-alive time, name and pool sizes given
 * to the constructor. Both dispatch paths ignore the coroutine context and hand the runnable
 * straight to TaskScheduler.submit.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public class BackgroundDispatcher extends ExecutorDispatcher {
    @NotNull
    public final TaskScheduler pool;

    public BackgroundDispatcher(long keepAlive, @NotNull String name, int corePoolSize, int maxPoolSize) {
        this.pool = new TaskScheduler(keepAlive, name, corePoolSize, maxPoolSize);
    }

    @Override // unnamed.ExecutorDispatcher
    public final void dispatch(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        TaskScheduler.submit(this.pool, runnable, false, 6);
    }

    @Override // unnamed.ExecutorDispatcher
    public final void dispatchYield(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        // Differs from dispatch only in passing true and 2 instead of false and 6.
        TaskScheduler.submit(this.pool, runnable, true, 2);
    }
}
