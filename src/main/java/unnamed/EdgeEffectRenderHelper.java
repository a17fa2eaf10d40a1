/*
 * Wraps two platform calls used for overscroll drawing: opting a view out of forced dark mode and
 * creating a named RenderNode; both need API level 29.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.View;

public final class EdgeEffectRenderHelper {
   public static void disableForceDark(View view) {
      view.setForceDarkAllowed(false);
   }

   public static RenderNode createOverscrollRenderNode() {
      return new RenderNode("AndroidEdgeEffectOverscrollEffect");
   }
}
