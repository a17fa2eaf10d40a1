/*
 * Composable content that draws one icon image sized to the icon size of the current CardTheme.
 * The shared INSTANCE is created with arity 2 because the function takes the Composer and a
 * changed-flags integer.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ActionRowContent extends Lambda implements Function2 {
    public static final ActionRowContent INSTANCE = new ActionRowContent(2);

    public ActionRowContent(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flag bits masked by 11 equal 2 and the composer allows skipping, the previous
        // output is kept.
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion empty = Modifier.Companion;
            composer.startReplaceableGroup(129816000);
            // The card theme is read from CompositionLocals.localCardTheme inside its own
            // replaceable group.
            CardTheme cardTheme = (CardTheme) composer.consume(CompositionLocals.localCardTheme);
            composer.endReplaceableGroup();
            Modifier modifier2 = LayoutModifiers.size(empty, cardTheme.getIconSize());
            // The image gets an empty content description and the size modifier built above.
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231143, composer, 0), "", modifier2, null, null, 0.0f, null, composer, 56, 120);
        }
        return Unit.INSTANCE;
    }
}
