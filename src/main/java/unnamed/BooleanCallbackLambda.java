/*
 * Compose content lambda with two arguments, a Composer and a changed-flags int. It either skips
 * or draws a TextButton whose click action is a remembered CallbackAdapter that wraps the captured
 * Boolean callback.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanCallbackLambda extends Lambda implements Function2 {
    public final Function1<Boolean, Unit> callback;
    public BooleanCallbackLambda(Function1<? super Boolean, Unit> callback) {
        super(2);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Object invoke( Object obj,  Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipping happens only when the flags masked with 11 equal 2 and the composer reports
        // that it may skip; any other value renders again.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1961485332);
            boolean changed = composer.changed(callback);
            Object rememberedValue = composer.rememberedValue();
            // A new adapter is built only when the callback instance changed or nothing is
            // remembered yet, so an unchanged callback reuses the same Function0 across
            // recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CallbackAdapter(callback);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceableGroup();

            // The remembered Function0 goes in as the first argument, with default button colors
            // and nulls for the other optional slots.
            ButtonKt4.TextButton(function0, null, false, null, null, null, null, null, null, null, null, null, null, ButtonDefaults.defaultColors, composer, 0, 3072, 8190);
        }
        return Unit.INSTANCE;
    }
}
