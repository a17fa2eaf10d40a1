/*
 * Runnable that runs one of three static calls chosen by id. Id 0 calls PublisherKit.L with a
 * PublisherVideoStats array, id 1 calls Session.B with a MuteForcedInfo, and any other id calls
 * VideoFileRenderer.Z with a VideoFrame. target and argument are cast only in run, so they must
 * match the id's types or run throws ClassCastException.
 */
package unnamed;

import com.opentok.android.MuteForcedInfo;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.vonage.webrtc.VideoFileRenderer;
import com.vonage.webrtc.VideoFrame;

public final class CallbackRunnable implements Runnable {
    public final int id;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(Object target, int id, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                PublisherKit.L((PublisherKit) this.target, (PublisherKit.PublisherVideoStats[]) this.argument);
                return;
            case 1:
                Session.B((Session) this.target, (MuteForcedInfo) this.argument);
                return;
            default:
                VideoFileRenderer.Z((VideoFileRenderer) this.target, (VideoFrame) this.argument);
                return;
        }
    }
}
