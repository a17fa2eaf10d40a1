/*
 * Creates threads through the platform default factory, wrapping each task in PriorityRunnable and
 * giving every thread the configured name.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final String name;

    public NamedThreadFactory(@NonNull String name) {
        this.name = name;

        this.defaultFactory = Executors.defaultThreadFactory();
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        PriorityRunnable priorityRunnable = new PriorityRunnable(runnable);
        Thread newThread = defaultFactory.newThread(priorityRunnable);
        // Replaces the default pool-N-thread-M name, so all threads from one factory share one
        // name.
        newThread.setName(name);
        return newThread;
    }
}
