package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** {@link ThreadFactory} that names each thread with a prefix and a running count. */
public final class NamedThreadFactory2 implements ThreadFactory {
    public final String prefix;
    public final AtomicLong counter;


    /**
     * The counter is shared by reference, so factories given the same AtomicLong number threads in
     * one sequence.
     */
    public NamedThreadFactory2(String prefix, AtomicLong counter) {
        this.prefix = prefix;
        this.counter = counter;
    }

    @Override
    public final Thread newThread(Runnable r) {
        ThreadFactory defaultFactory = Executors.defaultThreadFactory();

        // Wrap the task before handing it to the default factory.
        var namedThreadRunnable = new NamedThreadRunnable(r);
        var thread = defaultFactory.newThread(namedThreadRunnable);
        // Uses the count before incrementing. For example, prefix "io-" with counter 3 gives
        // "io-3" and leaves 4. This replaces the default factory's name.
        thread.setName(prefix + counter.getAndIncrement());

        return thread;
    }
}
