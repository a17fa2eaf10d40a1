/*
 * When a task completes, posts a NotifyTask carrying this notifier and the task to the executor,
 * unless the listener is null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ListenerNotifier implements TaskListener {

    public final Object lock = new Object();
    public final Executor executor;
    public final Ee1 listener;

    public ListenerNotifier(@NonNull Executor executor, @NonNull Ee1 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull XX1 task) {
        // Only the null check runs while lock is held; the executor is called after the lock is
        // released.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new NotifyTask(this, task));
    }
}
