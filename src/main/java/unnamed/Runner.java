/*
 * A Runnable that does one of three jobs, chosen by kind at construction. payload must be of the
 * type that the chosen case casts to, or run throws ClassCastException.
 */
package unnamed;

import com.opentok.android.Session;
import com.vonage.webrtc.SurfaceTextureHelper;

public final class Runner implements Runnable {

    public final int kind;
    public final Object payload;

    public Runner(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.work.impl.background.systemalarm.I.Z((androidx.work.impl.background.systemalarm.I) this.payload);
                return;
            case 1:
                Session.I((Session) this.payload);
                return;
            // Every kind other than 0 or 1 ends up here.
            default:
                SurfaceTextureHelper.Code((SurfaceTextureHelper) this.payload);
                return;
        }
    }
}
