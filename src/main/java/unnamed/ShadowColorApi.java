/*
 * Stateless singleton that forwards a color int to a View's ambient or spot outline shadow color
 * setter. View added both setters in API level 28.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ShadowColorApi {
    @NotNull
    public static final ShadowColorApi INSTANCE = new ShadowColorApi();

    public final void setAmbientShadowColor(@NotNull View view, int i) {
        view.setOutlineAmbientShadowColor(i);
    }

    public final void setSpotShadowColor(@NotNull View view, int i) {
        view.setOutlineSpotShadowColor(i);
    }
}
