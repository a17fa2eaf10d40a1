/*
 * Stateless singleton that forwards a color int to a View's outline ambient or spot shadow color
 * setter; those View methods exist from API 28.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ShadowColorSetter {

    @NotNull
    public static final ShadowColorSetter INSTANCE = new ShadowColorSetter();

    public final void setAmbientShadowColor(@NotNull View view, int i) {
        view.setOutlineAmbientShadowColor(i);
    }

    public final void setSpotShadowColor(@NotNull View view, int i) {
        view.setOutlineSpotShadowColor(i);
    }
}
