/*
 * Applies a RenderEffect to a RenderNode by passing it straight to setRenderEffect.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;

public final class RenderEffects {
    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}
