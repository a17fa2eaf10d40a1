package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;
import com.vonage.webrtc.EglRenderer;

public final class SdkDispatchRunnable implements Runnable {
    public final int flag;
    /**
     * Its type depends on flag, and run casts it to that type.
     */
    public final Object copy;
    public final Object session;

    public SdkDispatchRunnable(Object copy, int flag, Object session) {
        this.flag = flag;
        this.copy = copy;
        this.session = session;
    }

    @Override
    public final void run() {
        // Flag 0 passes copy as an EglRenderer and session as a Runnable to EglRenderer.I. Any
        // other flag passes copy as a FirebaseMessaging and session as a DeliveryCallback to
        // FirebaseMessaging.B. If the objects don't match these types, the cast throws
        // ClassCastException.
        switch (flag) {
            case 0:
                EglRenderer.I((EglRenderer) copy, (Runnable) session);
                return;
            default:
                FirebaseMessaging.B((FirebaseMessaging) copy, (DeliveryCallback) session);
                return;
        }
    }

}
