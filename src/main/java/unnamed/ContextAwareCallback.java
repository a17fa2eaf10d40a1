/*
 * Once the activity's context becomes available, this listener asks the activity to run its
 * injectIfNecessary step.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAwareCallback implements OnContextAvailableListener {
   public final ViewModelActivity activity;

   public ContextAwareCallback(ViewModelActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectIfNecessary();
   }
}
