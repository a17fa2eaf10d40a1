/*
 * Single shared BackgroundDispatcher, built once from the SchedulerDefaults keep-alive time, name
 * and pool sizes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultDispatcher extends BackgroundDispatcher {
    @NotNull
    public static final DefaultDispatcher INSTANCE;

    static {
        int corePoolSize = SchedulerDefaults.CORE_POOL_SIZE;
        int maxPoolSize = SchedulerDefaults.MAX_POOL_SIZE;
        INSTANCE = new DefaultDispatcher(SchedulerDefaults.IDLE_KEEP_ALIVE_NANOS, SchedulerDefaults.SCHEDULER_NAME, corePoolSize, maxPoolSize);
    }

    @Override
    public final void close() {
        // The one instance is shared through INSTANCE, so close always throws instead of
        // delegating to the superclass.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    @NotNull
    public final String toString() {
        return "Dispatchers.Default";
    }

    public DefaultDispatcher(long idleKeepAliveNanos, String schedulerName, int corePoolSize, int maxPoolSize) {
        super(idleKeepAliveNanos, schedulerName, corePoolSize, maxPoolSize);
    }
}
