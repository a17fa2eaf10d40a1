/*
 * Sets or clears a view's render effect. A null holder clears it; otherwise the holder's
 * RenderEffect is applied.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class RenderEffectHelper {
    @NotNull
    public static final RenderEffectHelper INSTANCE = new RenderEffectHelper();

    public final void apply(@NotNull View view, CachedRenderEffect cachedRenderEffect) {
        view.setRenderEffect(cachedRenderEffect == null ? null : cachedRenderEffect.getRenderEffect());
    }
}
