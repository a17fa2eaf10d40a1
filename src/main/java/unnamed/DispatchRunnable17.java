/*
 * Deferred call that passes the stored int to one of two static methods, chosen by kind, casting
 * the stored target to the matching type.
 */
package unnamed;

import com.opentok.android.Publisher;
import com.vonage.webrtc.SurfaceTextureHelper;

public final class DispatchRunnable17 implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DispatchRunnable17(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Publisher.i((Publisher) this.target, this.value);
                return;
            // Every kind other than 0 casts the target to SurfaceTextureHelper, so the target must
            // match the kind.
            default:
                SurfaceTextureHelper.C((SurfaceTextureHelper) this.target, this.value);
                return;
        }
    }
}
