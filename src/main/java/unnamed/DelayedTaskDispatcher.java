/*
 * Base dispatcher whose subclasses supply the worker thread, while delayed tasks go to
 * FallbackExecutor by default.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class DelayedTaskDispatcher extends TaskDispatcher {
    @NotNull
    public abstract Thread createThread();

    public void scheduleDelayed(long delayMillis, @NotNull TaskLoop.TaskRunnable task) {
        FallbackExecutor.INSTANCE.schedule(delayMillis, task);
    }
}
