/*
 * A composable lambda that takes a composer and a change-flags int. Unless it can skip, it draws a
 * Surface with the default modifier, and the Surface's content is a remembered composable lambda
 * wrapping $content.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper3 extends ArityLambda implements Function2 {
    public final Function0<Unit> $content;

    public ComposableContentWrapper3(Function0<Unit> function0) {
        super(2);
        this.$content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        tK composer = (tK) obj;
        // Masking the flags with 11 leaves 2 only when the change bits report nothing new. Only
        // then, and only if h is also true, is n called instead of drawing.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.h()) {
            composer.n();
        } else {
            Surfaces.surface(LayoutModifiers.defaultModifier, null, ComposableLambdaKt.rememberComposableLambda(1445101078, true, new ComposableContentWrapper2(this.$content), composer, 54), null, ComposeColorValue.DEFAULT, 0L, 0, composer, 1597830, 42);
        }
        return Unit.INSTANCE;
    }
}
