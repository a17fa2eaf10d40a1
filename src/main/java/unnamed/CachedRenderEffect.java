/*
 * Creates a platform RenderEffect on first request through the subclass hook, then keeps it in a
 * field for every later call.
 */
package unnamed;

import android.graphics.RenderEffect;

import org.jetbrains.annotations.NotNull;

public abstract class CachedRenderEffect {
    public android.graphics.RenderEffect renderEffect;

    @NotNull
    public final android.graphics.RenderEffect getRenderEffect() {
        android.graphics.RenderEffect effect = this.renderEffect;
        // Once the field is set, createRenderEffect is not called again; setting the field back to
        // null makes the next call build a new effect.
        if (effect != null) {
            return effect;
        }
        android.graphics.RenderEffect created = createRenderEffect();
        this.renderEffect = created;
        return created;
    }

    @NotNull
    public abstract android.graphics.RenderEffect createRenderEffect();
}
