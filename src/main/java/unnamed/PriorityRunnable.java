/*
 * Runnable wrapper that sets the running thread to Android's default priority, 0, before running
 * the delegate; the priority stays set after run returns.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PriorityRunnable implements Runnable {

    @NotNull public final Runnable delegate;

    public PriorityRunnable(@NotNull Runnable runnable) {
        this.delegate = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(0);
        this.delegate.run();
    }
}
