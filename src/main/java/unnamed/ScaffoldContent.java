/*
 * Composable content lambda that paints a Surface in the theme's color and places inside it an
 * action row built from onAction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent extends Lambda implements Function2 {
    public final Function0<Unit> onAction;

    public ScaffoldContent(Function0<Unit> onAction) {
        super(2);
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Skips when the change bits masked with 11 equal 2 and the composer allows it: an
        // argument of 2 gives 2 & 11 = 2 and may skip, while 3 gives 3 and always runs.
        if ((((Number) o2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The theme colors are read inside their own replaceable group with key 1911301531.
            composer.startReplaceableGroup(1911301531);
            AppColors colors = (AppColors) composer.consume(ColorKey.LocalAppColors);
            composer.endReplaceableGroup();
            long color = colors.getColor();
            SurfaceKt.Surface(ComposableSingletons4.lambda, null, ComposableLambdaKt.rememberComposableLambda(922038817, true, new ActionRowContent(this.onAction), composer, 54), null, color, 0L, 0, composer, 1573254, 42);
        }
        return Unit.INSTANCE;
    }
}
