/*
 * Groups one-line static forwards to Android graphics and window APIs so callers can reach them
 * through a single class.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RenderHelper {
   public static void setNodePosition(RenderNode node, int left, int top, int right, int bottom) {
      node.setPosition(left, top, right, bottom);
   }

   public static void setGestureInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setMandatorySystemGestureInsets(insets);
   }

   public static void noOp() {
   }

   public static void drawBlendColor(Canvas canvas, BlendMode mode) {
      // Color 0 is fully transparent, so the visible effect comes from the blend mode; for
      // example, CLEAR wipes the canvas.
      canvas.drawColor(0, mode);
   }
}
