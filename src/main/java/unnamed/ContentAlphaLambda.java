/*
 * Adapts the composable lambda held in content into a two-argument function object that is called
 * with a Composer and change flags. On each call it either skips its group or runs content beneath
 * a freshly provided alpha local.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentAlphaLambda extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> content;

    public ContentAlphaLambda(Function2<? super Composer, ? super Integer, Unit> content) {
        super(2);
        this.content = (Function2<Composer, Integer, Unit>) content;
    }


    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // These casts throw ClassCastException if invoke gets anything but a Composer and a
        // Number.
        Composer composer = (Composer) composerArg;
        // Skips only when the changed bits under mask 11 equal 2 and the composer is skipping.
        // Otherwise provides LocalContentAlpha around content.
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            CompositionLocalProviders.provideLocals(ContentAlphaProvider.LocalContentAlpha.provides(Assertions.currentLocals(6, composer)), this.content, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
