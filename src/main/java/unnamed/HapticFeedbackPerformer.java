/*
 * Triggers haptic feedback on the wrapped view each time perform is called, passing a fixed
 * feedback constant.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class HapticFeedbackPerformer implements HapticFeedback {
   @NotNull
   public final View view;

   public HapticFeedbackPerformer(@NotNull View view) {
      this.view = view;
   }

   @Override
   public final void perform() {
      this.view.performHapticFeedback(9);
   }
}
