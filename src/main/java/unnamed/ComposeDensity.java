/*
 * Density whose density and font scale are read from localDensity, which starts as
 * AppTheme.defaultDensity, on every call. It also holds a layout node, a draw-scope factory, and
 * the callback holder that attach installs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;

public final class ComposeDensity implements Density {
    public LayoutNode layoutNode;
    public Function0<? extends DrawScopeProvider> drawScopeFactory;
    public ScreenCallbackHolder screenCallbackHolder;

    @NotNull
    public ProvidedDensity localDensity = AppTheme.defaultDensity;

    @Override
    public final float getDensity() {
        // The value is read through localDensity each time, so replacing that field changes later
        // results at once.
        return this.localDensity.getDensity().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.localDensity.getDensity().getFontScale();
    }

    @NotNull
    public final ScreenCallbackHolder attach(@NotNull Function1<? super LayoutNode, Unit> function1) {
        // A new holder is made on each call and replaces the stored one, so earlier holders are no
        // longer referenced from here.
        ScreenCallbackHolder screenCallbackHolder = new ScreenCallbackHolder();
        screenCallbackHolder.callback = function1;
        this.screenCallbackHolder = screenCallbackHolder;
        return screenCallbackHolder;
    }
}
