/*
 * Runnable that does one of two jobs chosen by kind, using three untyped arguments whose types
 * depend on that kind.
 */
package unnamed;

import com.appsflyer.internal.AFi1iSDK;
import com.appsflyer.internal.AFi1sSDK;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object first, second, third;

    public TaskRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (this.kind) {
            case 0:
                EventDispatcher.Handle handle = (EventDispatcher.Handle) first;
                // Calling getClass throws NullPointerException here when the handle is null,
                // before anything is dispatched.
                handle.getClass();
                int sdkInt = AndroidVersion.SDK_INT;
                EventDispatcher dispatcher = handle.dispatcher;
                dispatcher.dispatch((MediaEvent) second, (EventInfo) third);
                break;
            // Every kind other than 0 takes this branch and passes all three arguments to
            // AFi1iSDK.V.
            default:
                AFi1iSDK.V((AFi1iSDK) first, (AFi1sSDK) second, (Runnable) third);
                break;
        }
    }
}
