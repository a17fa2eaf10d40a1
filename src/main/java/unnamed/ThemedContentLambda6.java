/*
 * Composable content that draws a rectangular Surface filled with the theme's background color and
 * hosts the given content inside it through ContentLambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda6 extends Lambda implements Function2 {
    public final Function0<Unit> content;

    public ThemedContentLambda6(Function0<Unit> function0) {
        super(2);
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument holds Compose change flags; when they show nothing changed and the
        // composer may skip, the whole group is skipped.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1911301531);
            // The background color comes from LocalColorScheme and is passed to Surface as its
            // fill.
            long j = ((AppColors) composer.consume(ColorKey.LocalColorScheme)).getBackground();
            composer.endReplaceableGroup();
            SurfaceKt.Surface(RectangleShapes.RectangleShape, null, ComposableLambdaKt.rememberComposableLambda(1642014066, true, new ContentLambda(0, this.content), composer, 54), null, j, 0L, 0, composer, 1573254, 42);
        }
        return Unit.INSTANCE;
    }
}
