/*
 * Captures one load-error event. When run, it forwards the event to the handlerWrapper of the
 * listener's enclosing object, unpacking the pair into an int id and a payload.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadErrorNotifier implements Runnable {
    public final boolean val$wasCanceled;
    public final MediaSourceList.Listener this$1;
    public final IOException val$error;
    public final SampleInfo val$loadEventInfo;
    public final RequestHeaders val$mediaLoadData;
    public final Pair val$mediaSourceAndId;

    public LoadErrorNotifier(MediaSourceList.Listener listener, Pair pair, RequestHeaders mediaLoadData, SampleInfo sampleInfo, IOException iOException, boolean z) {
        this.this$1 = listener;
        this.val$mediaSourceAndId = pair;
        this.val$mediaLoadData = mediaLoadData;
        this.val$loadEventInfo = sampleInfo;
        this.val$error = iOException;
        this.val$wasCanceled = z;
    }

    @Override
    public final void run() {
        Dispatcher3 dispatcher3 = this.this$1.this$0.handlerWrapper;
        Pair pair = this.val$mediaSourceAndId;
        // The pair must hold an Integer and then a CallbackHolder.Payload. A null first value
        // throws NullPointerException on unboxing, and a value of another type throws
        // ClassCastException.
        dispatcher3.handleLoadError(((Integer) pair.first).intValue(), (CallbackHolder.Payload) pair.second, this.val$mediaLoadData, this.val$loadEventInfo, this.val$error, this.val$wasCanceled);
    }
}
