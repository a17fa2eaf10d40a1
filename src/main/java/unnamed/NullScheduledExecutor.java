/*
 * ScheduledExecutorService that accepts every call and does nothing with it. No task ever runs.
 * Every method that returns a future, a list or a task result returns null, and the lifecycle
 * queries always answer false.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class NullScheduledExecutor implements ScheduledExecutorService {
    /**
     * Returns false at once without waiting, even after shutdown.
     */
    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) {
        return false;
    }

    /**
     * The command is dropped and never runs on any thread.
     */
    @Override
    public final void execute(Runnable command) { }

    /**
     * Stays false after shutdown or shutdownNow, because neither of them records any state.
     */
    @Override
    public final boolean isShutdown() {
        return false;
    }

    @Override
    public final boolean isTerminated() {
        return false;
    }

    @Override
    public final void shutdown() { }

    /**
     * Returns null, not an empty list, so callers that iterate the result need a null check.
     */
    @Override
    public final List<Runnable> shutdownNow() {
        return null;
    }

    /**
     * Scheduled work gets no future, so callers receive null and cannot cancel or wait on it.
     */
    @Override
    public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return null;
    }

    @Override
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return null;
    }

    @Override
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return null;
    }

    @Override
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return null;
    }

    /**
     * Each submit overload returns null without calling the task.
     */
    @Override
    public final <T> Future<T> submit(Callable<T> task) {
        return null;
    }

    @Override
    public final <T> Future<T> submit(Runnable task, T result) {
        return null;
    }

    @Override
    public final Future<?> submit(Runnable task) {
        return null;
    }

    /**
     * Neither invokeAny nor invokeAll calls any task in the collection; both return null.
     */
    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) {
        return null;
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) {
        return null;
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) {
        return null;
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) {
        return null;
    }
}
