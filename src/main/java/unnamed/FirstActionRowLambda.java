/*
 * Composable body that draws one drawable as an Image with a string resource as its content
 * description. The image is sized from the padding of the CardTheme read from LocalCardTheme.
 * IconComposables wraps its single instance as urgentCare.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class FirstActionRowLambda extends Lambda implements Function2 {
    public static final FirstActionRowLambda INSTANCE = new FirstActionRowLambda(2);
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $dirty = ((Number) $changed).intValue();
        Modifier.Companion $this$S_u24default$iv;

        if (($dirty & 11) != 2 || !$composer2.getSkipping()) {
            $this$S_u24default$iv = Modifier.Companion;
            // The theme local is read inside its own replaceable group, which is closed before the
            // modifier is built.
            $composer2.startReplaceableGroup(129816000);
            // The cast throws if the local holds anything other than a CardTheme.
            CardTheme cardTheme = (CardTheme)$composer2.consume(CompositionLocals.LocalCardTheme);
            $composer2.endReplaceableGroup();

            // The card's padding value is used as the image's size.
            Modifier modifier = LayoutModifiers.size($this$S_u24default$iv, cardTheme.getPadding());
            // Mask 120 flags the four later arguments (null, null, 0.0F, null) as defaults, so
            // Image supplies those values.
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231243, $composer2, 0),
                    Utils.stringResource(2131952256, $composer2, 0), modifier, null,
                    null, 0.0F, null, $composer2, 8, 120
            );
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public FirstActionRowLambda(int arity) {
        super(arity);
    }
}
