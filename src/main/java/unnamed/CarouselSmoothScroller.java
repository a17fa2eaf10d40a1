/*
 * Supplies scroll distances to the smooth-scroller base class for a CarouselLayoutManager held in
 * a field. C and S run the same computation but are split on manager.U0(), so at most one of them
 * can return a non-zero delta for a given state. Both return 0 while manager.k is null, and Code
 * forwards to the layout manager.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends k {
   public final CarouselLayoutManager layoutManager;

   public CarouselSmoothScroller(CarouselLayoutManager layoutManager, Context context) {
      super(context);
      this.layoutManager = layoutManager;
   }

   @Override
   public final int C(View view, int snapPreference) {
      CarouselLayoutManager manager = this.layoutManager;
      int delta = 0;
      if (manager.k != null) {
         delta = 0;
         if (manager.U0()) {
            int position = RecyclerView.c.H(view);
            // The position from H is passed to Q0, and both values go to R0 to get the offset
            // subtracted below.
            float offset = manager.R0(position, manager.Q0(position));
            // The int cast truncates toward zero, so f = 100 and an offset of 40.7 give 59.
            delta = (int)((float)manager.f - offset);
         }
      }

      return delta;
   }

   @Override
   public final PointF Code(int targetPosition) {
      return this.layoutManager.Code(targetPosition);
   }

   @Override
   public final int S(View view, int snapPreference) {
      CarouselLayoutManager manager = this.layoutManager;
      int delta = 0;
      if (manager.k != null) {
         delta = 0;
         // This is the inverse of the U0 test in C.
         if (!manager.U0()) {
            int position = RecyclerView.c.H(view);
            float offset = manager.R0(position, manager.Q0(position));
            delta = (int)((float)manager.f - offset);
         }
      }

      return delta;
   }
}
