/*
 * Task continuation that redelivers an intent when the previous task's integer result is 402 and
 * otherwise passes that task through unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.content.Context;
import android.content.Intent;

public final class IntentRetryHandler implements TaskContinuation {

 public final Context context;

 public final Intent intent;

 public final boolean retryOnFailure;

 public IntentRetryHandler(
     final Context context,
     final Intent intent,
     final boolean retryOnFailure) {
    super();
    this.context = context;
    this.intent = intent;
    this.retryOnFailure = retryOnFailure;
 }

 @Override
 public final Object then(final Task task) {
    Task result;
    // Result code 402 means the intent is delivered again.
    if (((Integer) task.getResult()).intValue() == 402) {
      // The new delivery's result is mapped through FirebaseMultiplexer run on an InlineExecutor.
      result = IntentDelivery.deliver(this.context, this.intent, this.retryOnFailure)
          .continueWith(new InlineExecutor(), new FirebaseMultiplexer());
    } else {
      result = task;
    }
    return result;
 }
}
