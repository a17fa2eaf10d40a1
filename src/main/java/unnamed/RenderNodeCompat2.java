/*
 * Static helper that sets a RenderNode's vertical scale factor.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeCompat2 {
   public static void setScaleY(RenderNode node, float scaleY) {
      node.setScaleY(scaleY);
   }
}
