/*
 * Static helper that marks a RenderNode as having overlapping rendering.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeCompat3 {
    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }
}
