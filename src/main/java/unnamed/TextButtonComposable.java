/*
 * Compose content lambda that, unless skipped, reads the app colors and calls Scaffold.create with
 * a text slot, a remembered lambda wrapping the click callback, the primary color and the default
 * button elevation.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonComposable extends Lambda implements Function2 {
    public final Function0<Unit> onClick;

    public TextButtonComposable(Function0<Unit> function) {
        super(2);
        this.onClick = function;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The colors read sits inside a start/end group pair so the composer's groups stay
            // balanced.
            composer.startReplaceableGroup(1911301531);
            AppColors appColors = (AppColors) composer.consume(ColorKey.LocalColors);
            composer.endReplaceableGroup();
            long j = appColors.getPrimary();
            float f = ButtonDefaults.ELEVATION;
            // rememberComposableLambda keeps one lambda instance for its key across
            // recompositions, updating the ClickableContent it wraps.
            Scaffold.create((Function2) ComposableSingletons8.lambdaText, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-248610283, true, new ClickableContent(this.onClick), composer, 54), null, j, 0L, f, composer, 390, 42);
        }
        return Unit.INSTANCE;
    }
}
