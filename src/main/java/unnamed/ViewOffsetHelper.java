/*
 * Shifts a view so that its top sits offsetTarget pixels below its recorded layout top and its
 * left returns to the recorded layout left.
 */
package unnamed;

import android.view.View;


public final class ViewOffsetHelper {
   public int layoutLeft;
   public int layoutTop;
   public int offsetTarget;
   public final View view;

   public ViewOffsetHelper(View view) {
      this.view = view;
   }

   public final void applyOffsets() {
     {
         // With layoutTop 100, a current top of 120 and offsetTarget 50, the shift is 50 − 20 =
         // 30, so the top ends at 150.
         int offsetTopDiff = this.offsetTarget - (this.view.getTop() - this.layoutTop);
        {
            this.view.offsetTopAndBottom(offsetTopDiff);
         }

        {
            // The horizontal target is always zero, so any left drift is undone; a left of 15
            // against a layoutLeft of 10 is shifted by −5.
            int offsetLeftDiff = 0 - (this.view.getLeft() - this.layoutLeft);
           {
               this.view.offsetLeftAndRight(offsetLeftDiff);
            }
         }
      }
   }
}
