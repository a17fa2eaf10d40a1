/*
 * Factory whose get creates a new single-thread executor wrapped in an ExecutorHolder on every
 * call; Holder supplies one shared provider instance.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements dagger.internal.Factory {

    public static final class Holder {
        public static final SingleThreadExecutorProvider INSTANCE = new SingleThreadExecutorProvider();
    }

    public final Object get() {
        return new ExecutorHolder(Executors.newSingleThreadExecutor());
    }
}
