/*
 * Runnable that does one of three jobs chosen by kind. Kind 0 runs target as a Runnable and, when
 * it throws, passes the exception to the error handler in payload before rethrowing; kind 1
 * delivers a QueuedMessage to its target; any other kind calls Session.k with target and payload.
 */
package unnamed;

import com.opentok.android.Connection;
import com.opentok.android.Session;

public final class TaskRunner3 implements Runnable {
    /**
     * Selects the branch in run; values other than 0 and 1 take the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunner3(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                Runnable runnable = (Runnable) this.target;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((TaskExecutor.DefaultErrorHandler) (TaskExecutor.ErrorHandler) this.payload).handle(e);
                    throw e;
                }
            }
            case 1: {
                QueuedMessage message = (QueuedMessage) this.payload;
                try {
                    if (false) {
                        throw (MessageDeliveryException) null;
                    }
                    synchronized (message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // markProcessed(true) runs even when handleMessage throws.
                        message.markProcessed(true);
                    }
                    return;
                } catch (MessageDeliveryException e) {
                    Logging.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            default:
                Session.k((Session) this.target, (Connection) this.payload);
                return;
        }
    }
}
