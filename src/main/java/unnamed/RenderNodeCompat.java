/*
 * Static wrappers on RenderNode: one turns on overlapping rendering and returns the setter's
 * result, the other sets translation Y.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeCompat {
    public static boolean enableOverlappingRendering(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }

    public static void applyTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }
}
