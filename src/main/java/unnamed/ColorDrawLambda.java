/*
 * A composable modifier extension that appends a draw modifier tinted with the current LocalColor,
 * and that rebuilds the tint lambda only when the color changes.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ColorDrawLambda extends Lambda implements Function3 {

    /**
     * The shared instance has arity 3, for the modifier, the composer and the change flags.
     */
    public static final ColorDrawLambda INSTANCE;

    static {
        INSTANCE = new ColorDrawLambda(3);
    }

    public ColorDrawLambda(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object self, final Object composer, final Object n2) {
        final Modifier modifier = (Modifier) self;
        final Composer composer2 = (Composer) composer;

        ((Number) n2).intValue();
        composer2.startReplaceableGroup(-2126899193);
        final long packedValue = ((ColorValue) composer2.consume(ColorLocals.LocalColor)).packedValue;
        Modifier.Companion companion = Modifier.Companion;
        final boolean changed = composer2.changed(packedValue);
        final Object rememberedValue = composer2.rememberedValue();
        Object o2 = rememberedValue;
        // A new TintColorFilterLambda is built on the first pass, when the slot holds the empty
        // sentinel, or when the packed color differs from the last pass; otherwise the remembered
        // one is reused, which keeps the draw modifier stable across recompositions.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            o2 = new TintColorFilterLambda(packedValue);
            composer2.updateRememberedValue(o2);
        }
        final Modifier then = modifier.then(androidx.compose.ui.draw.Code.V(companion, (Function1) o2));
        composer2.endReplaceableGroup();
        return then;
    }

}
