/*
 * Deferred call that runs one of five actions chosen by kind, casting the stored target and
 * argument to the types that action needs. Kind 0 reports an exception to an error listener, and
 * kinds 1 to 3 call into OpenTok publisher, session and subscriber code.
 */
package unnamed;

import com.appsflyer.internal.AFi1iSDK;
import com.opentok.android.OpentokError;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.SubscriberKit;

public final class DispatchRunnable22 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable22(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ErrorEventListener.Dispatcher dispatcher = (ErrorEventListener.Dispatcher) this.target;
                dispatcher.listener.onError((Exception) this.argument);
                return;
            case 1:
                PublisherKit.c((PublisherKit) this.target, (PublisherKit.PublisherRtcStats[]) this.argument);
                return;
            case 2:
                Session.e((Session) this.target, (OpentokError) this.argument);
                return;
            case 3:
                SubscriberKit.n((SubscriberKit) this.target, (String) this.argument);
                return;
            // Every kind other than 0 to 3 lands here, negative values included; a target of the
            // wrong type fails with ClassCastException.
            default:
                AFi1iSDK.B((AFi1iSDK) this.target, (Runnable) this.argument);
                return;
        }
    }
}
