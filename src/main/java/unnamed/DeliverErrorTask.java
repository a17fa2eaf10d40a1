/*
 * Runnable that reports a DRM session manager error to one listener. It passes along the window
 * index and media period id taken from the dispatcher when it runs.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Task to deliver the error event.
 */
public final class DeliverErrorTask implements Runnable {
    public final DrmSessionEventListener.EventDispatcher code;
    public final DrmSessionEventListener owner;
    public final Exception error;

    public DeliverErrorTask(
            DrmSessionEventListener.EventDispatcher code, DrmSessionEventListener owner, Exception error) {
        this.code = code;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        int i = code.windowIndex;
        MediaSource.MediaPeriodId payload = code.mediaPeriodId;

        owner.onDrmSessionManagerError(i, payload, error);
    }
}
