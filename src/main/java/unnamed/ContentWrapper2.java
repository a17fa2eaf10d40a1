/*
 * Composable content lambda that renders an ActionButton from the captured click callback and a
 * shared singleton lambda for its inner content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentWrapper2 extends Lambda implements Function2 {
    public final Function0<Unit> $content;

    public ContentWrapper2(final Function0<Unit> $content) {
        super(2);
        this.$content = $content;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // Skips only when the flags masked with 0xB equal 2 and the composer allows skipping;
        // changed 2 gives 2 and may skip, changed 3 gives 3 and always draws.
        if ((((Number) changedArg).intValue() & 0xB) != 0x2 || !composer.getSkipping()) {
            final ContentWrapper function0 = ComposableSingletons.lambda;
            ActionButtonKt.ActionButton(this.$content, null, false, null, (Function2) function0, composer, 24576, 14);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
