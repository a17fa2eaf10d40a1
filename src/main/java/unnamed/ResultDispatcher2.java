/*
 * A Runnable that forwards a downstream-format-change event. When run, it passes the captured
 * dispatcher's window index and media period ID, along with the captured MediaLoadData, to the
 * listener's onDownstreamFormatChanged.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class ResultDispatcher2 implements Runnable {
  public final MediaSourceEventListener.EventDispatcher code;
  public final MediaSourceEventListener owner;
  public final MediaLoadData listener;

  public ResultDispatcher2(final MediaSourceEventListener.EventDispatcher code, final MediaSourceEventListener owner, final MediaLoadData listener) {
    this.code = code;
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public final void run() {
    // Both values are read from the dispatcher when run executes, not when the object is built.
    final int n = this.code.windowIndex;
    final MediaSource.MediaPeriodId payload = this.code.mediaPeriodId;
    this.owner.onDownstreamFormatChanged(n, payload, this.listener);
  }
}
