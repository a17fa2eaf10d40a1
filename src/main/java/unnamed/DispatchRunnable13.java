/*
 * Runnable whose action depends on kind: 0 reports a timeout for a PendingTask that is not yet
 * done, and any other value hands the target to SubscriberKit.p.
 */
package unnamed;

import com.opentok.android.SubscriberKit;

public final class DispatchRunnable13 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable13(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Object obj = target;
                PendingTask pendingTask = (PendingTask) obj;
                if (!pendingTask.done) {
                    TimedSource.Listener listener = pendingTask.listener;
                    // Dereferencing the listener here makes a null listener fail with
                    // NullPointerException before onTimeout is reached.
                    listener.getClass();
                    listener.onTimeout(pendingTask);
                }
                return;
            default:
                Object obj2 = target;
                SubscriberKit.p((SubscriberKit) obj2);
        }
    }
}
