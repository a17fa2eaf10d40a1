/*
 * Compose content lambda for an icon button: unless Compose may skip it, it creates the icon
 * image, builds a modifier around the stored click callback, reads the card theme, and draws the
 * icon with that theme's padding folded into the modifier.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ButtonComposable extends Lambda implements Function2 {
    public final Function0<Unit> onClick;

    public ButtonComposable(Function0<Unit> function) {
        super(2);
        this.onClick = function;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Skips the whole body when the changed bits equal 2 under mask 11 and the composer allows
        // skipping, so the last output is reused.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector content = IconDefaults.create();
            Modifier clickable = androidx.compose.foundation.V.I(
                    androidx.compose.foundation.layout.S.I(Modifier.Companion, 1.0f), false, null, null,
                    this.onClick, 7);
            composer.startReplaceableGroup(129816000);
            CardTheme cardTheme = (CardTheme) composer.consume(CompositionLocals.LocalCardTheme);
            composer.endReplaceableGroup();
            Icon.draw(content, null, androidx.compose.foundation.layout.C.F(clickable, cardTheme.getPadding(), 0.0f, 2), 0L, composer, 48, 8);
        }
        return Unit.INSTANCE;
    }
}
