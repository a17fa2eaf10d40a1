/*
 * Listener that stores in a shared AtomicBoolean whether the bit with value 8 is set in each new
 * controllable-insets type mask, so each callback overwrites the previous value.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {

   public final AtomicBoolean visible;


   public InsetsVisibilityListener(AtomicBoolean visible) {
      this.visible = visible;
   }

   @Override
   public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
      this.visible.set((typeMask & 8) != 0);
   }
}
