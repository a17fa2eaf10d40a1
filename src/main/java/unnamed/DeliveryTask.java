/*
 * Carries one load error to a MediaSourceEventListener when run. run reads the window index and
 * media period id from the EventDispatcher stored in code at run time, not at construction. It
 * then calls onLoadError on dispatcher with the stored load info, media data, exception and flag.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class DeliveryTask implements Runnable {
    public final MediaSourceEventListener.EventDispatcher code;
    public final MediaSourceEventListener dispatcher;
    public final boolean flag;
    public final IOException exception;
    public final LoadEventInfo headers;
    public final MediaLoadData sampleInfo;

    public DeliveryTask(MediaSourceEventListener.EventDispatcher code, MediaSourceEventListener dispatcher, LoadEventInfo headers,
                        MediaLoadData sampleInfo, IOException exception, boolean flag) {
        this.code = code;
        this.dispatcher = dispatcher;
        this.headers = headers;
        this.sampleInfo = sampleInfo;
        this.exception = exception;
        this.flag = flag;
    }

    @Override
    public final void run() {
        MediaSourceEventListener.EventDispatcher code = this.code;
        // flag fills onLoadError's wasCanceled argument.
        dispatcher.onLoadError(code.windowIndex, code.mediaPeriodId, headers, sampleInfo, exception, flag);
    }
}
