/*
 * Base for runnable tasks that carry a long time value and a TaskContext; subclasses supply run.
 */
package unnamed;

import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;
import org.jetbrains.annotations.NotNull;

public abstract class TimedTask implements Runnable {
    /**
     * Both fields are mutable, so the time and context can change after construction.
     */
    public long colorBangTimeMs;
    @NotNull
    public TaskContext colorBangTimer;

    public TimedTask(long j, @NotNull TaskContext taskContext) {
        this.colorBangTimeMs = j;
        this.colorBangTimer = taskContext;
    }

    /**
     * Defaults to time 0 and the non-blocking task context.
     */
    public TimedTask() {
        this(0L, TasksKt.NonBlockingContext);
    }
}
