/*
 * Composable lambda that reads the background colour from the app colours local and renders a
 * SurfaceLayout in that colour. The stored function goes into a remembered DialogContentLambda as
 * the surface's content.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda3 extends Lambda implements Function2 {
    public final Function0<Unit> content;

    public ThemedContentLambda3(Function0<Unit> function0) {
        super(2);
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked change flags equal 2 and the composer allows skipping, the surface is
        // not emitted again.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1911301531);
            AppColors colorScheme2 = (AppColors) composer.consume(ColorKey.localColors);
            composer.endReplaceableGroup();
            long color = colorScheme2.getBackgroundColor();
            // rememberComposableLambda keeps one lambda instance across recompositions, while the
            // current stored function still reaches DialogContentLambda.
            SurfaceLayout.render(DialogSingletons.lambda4, null, ComposableLambdaKt.rememberComposableLambda(-1842222595, true, new DialogContentLambda(this.content), composer, 54), null, color, 0L, 0, composer, 1573254, 42);
        }
        return Unit.INSTANCE;
    }
}
