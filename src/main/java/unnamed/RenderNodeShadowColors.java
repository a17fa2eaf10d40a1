package unnamed;

import android.graphics.RenderNode;

import org.jetbrains.annotations.NotNull;

/**
 * android.graphics.RenderNode is public API only from API 29. Callers must check the SDK level before
 * using this class. Colors are ARGB ints.
 */
public final class RenderNodeShadowColors {

    @NotNull
    public static final RenderNodeShadowColors INSTANCE = new RenderNodeShadowColors();

    public final int getAmbientShadowColor(@NotNull RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public final int getSpotShadowColor(@NotNull RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public final void setAmbientShadowColor(@NotNull RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public final void setSpotShadowColor(@NotNull RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}
