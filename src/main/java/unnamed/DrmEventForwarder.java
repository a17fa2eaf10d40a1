/*
 * Forwards MediaDrm events as messages to a tracker's Handler, keyed by event type.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventForwarder implements MediaDrm.OnEventListener
{
    public final MediaDrmWrapper bridge;
    public final DrmBridge.ResponseMarker listener;

    public DrmEventForwarder(MediaDrmWrapper wrapper, WorkerTracker.Listener trackerListener)
    {
        this.bridge = wrapper;
        this.listener = trackerListener;
    }

    @Override // android.media.MediaDrm.OnEventListener
    public final void onEvent(MediaDrm mediaDrm, byte[] bArr, int i, int i1, byte[] bArr2)
    {
        MediaDrmWrapper wrapper = this.bridge;
        DrmBridge.ResponseMarker eventListener = this.listener;
        // The getClass calls throw NullPointerException early if the wrapper or the handler is
        // null.
        wrapper.getClass();
        Handler handler = ((WorkerTracker.Listener) eventListener).tracker.handler;
        handler.getClass();
        // The message's what is the event type and its obj is the session id array. The extra
        // value and the data array are dropped.
        handler.obtainMessage(i, bArr).sendToTarget();
    }
}
