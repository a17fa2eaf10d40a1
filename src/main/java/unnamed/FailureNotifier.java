/*
 * A Runnable that reports a failure to the media source list's handler wrapper. It unpacks the
 * captured pair into an Integer and a payload and passes them with the stored exception.
 */
package unnamed;

import android.util.Pair;

public final class FailureNotifier implements Runnable {
   public final Pair pair;
   public final Exception error;
   public final MediaSourceList.EventForwarder outer;

   public FailureNotifier(MediaSourceList.EventForwarder outer, Pair pair, Exception error) {
      this.outer = outer;
      this.pair = pair;
      this.error = error;
   }

   @Override
   public final void run() {
      HandlerWrapper handlerWrapper = this.outer.mediaSourceList.handlerWrapper;
      Pair pair = this.pair;
      // The casts throw ClassCastException if the pair holds other types.
      handlerWrapper.notifyFailure((Integer)pair.first, (CallbackHolder.Payload)pair.second, this.error);
   }
}
