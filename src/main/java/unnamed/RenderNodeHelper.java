/*
 * Static bridge that sets whether a RenderNode clips its drawing to its outline.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeHelper {

  public static void setClipToOutline(RenderNode renderNode, boolean value) {
    renderNode.setClipToOutline(value);
  }
}
