/*
 * Runs one deferred action on its payload, chosen by kind: 0 dispatches the session's current
 * state with code 1028 and then flushes its handler, 1 releases a video frame buffer, 2 clears a
 * progress holder, 3 writes the app profile, and any other kind hands the payload to a
 * SubscriberKit static method.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.opentok.android.SubscriberKit;
import com.vonage.webrtc.VideoFrame;

public final class DeferredAction7 implements Runnable {

    public final int kind;
    public final Object payload;

    /**
     * kind and payload must match, since run casts the payload and a mismatch throws
     * ClassCastException.
     */
    public DeferredAction7(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SessionController session = (SessionController) this.payload;
                SessionStatus.State state = session.getState();
                session.dispatchStatus(state, 1028, new StatusCallback(state));
                session.handler.flush();
                return;

            case 1:
                VideoFrame.I420Buffer buffer = (VideoFrame.I420Buffer) this.payload;
                buffer.release();
                return;

            case 2:
                ((ProgressHolder) this.payload).clear();
                return;

            case 3:
                // Writes the app's profile on this thread with no diagnostics.
                ProfileInstaller.writeProfile((Context) this.payload);
                return;

            default:
                SubscriberKit.Z((SubscriberKit) this.payload);
        }
    }
}
