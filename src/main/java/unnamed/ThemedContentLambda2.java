/*
 * A composable content lambda that renders ImageGroupScreen with the captured content callback and
 * the shared buttonContent lambda, or skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda2 extends ArityLambda implements Function2 {
    public final Function0<Unit> $content;

    public ThemedContentLambda2(Function0<Unit> function0) {
        super(2);
        this.$content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the flags masked by 11 equal 2 and the composer allows skipping. E.g.
        // flags 2 with skipping on reach skipToGroupEnd; flags 3 always render.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            ComposableLambda buttonContent = ComposableLambdas.buttonContent;
            ImageGroupScreen.render(this.$content, null, false, null, buttonContent, composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
