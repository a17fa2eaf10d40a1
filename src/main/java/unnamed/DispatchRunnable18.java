/*
 * Runnable whose kind selects what runs: kinds 0 and 1 pass target and callback to static methods
 * of the OpenTok Publisher and SubscriberKit classes, and any other kind settles a ResultFuture
 * from a RequestTask.
 */
package unnamed;

import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.SubscriberKit;

public final class DispatchRunnable18 implements Runnable {
   public final int kind;
   public final Object target;
   public final Object callback;

   public DispatchRunnable18(Object target, int kind, Object callback) {
      this.kind = kind;
      this.target = target;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         Publisher.j((Publisher) this.target, (OpentokError) this.callback);
         return;
      case 1:
         SubscriberKit.q((SubscriberKit) this.target, (SubscriberKit.SubscriberAudioStats) this.callback);
         return;
      default:
         RequestTask runningTask = (RequestTask) this.target;
         ResultFuture completer = (ResultFuture) this.callback;
         // A task whose request has reached the Canceled state cancels the future; otherwise the
         // future completes with the task's current result value.
         if (!(runningTask.request.state instanceof TaskState.Canceled)) {
            completer.complete(runningTask.result.getValue());
         } else {
            completer.cancel(true);
         }

      }
   }
}
