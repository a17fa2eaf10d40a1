/*
 * Composable content lambda that either skips or draws an ActionButton with the captured click
 * handler and the shared icon lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableContent extends Lambda implements Function2 {
    public final Function0<Unit> onClick;

    public ClickableContent(Function0<Unit> onClick) {
        super(2);
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the masked flags equal 2 and the composer allows skipping, the whole group is
        // skipped and nothing is emitted.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambda content = ComposableSingletons8.lambdaIcon;
            // Only onClick, the icon content and the composer come from here; the three middle
            // arguments are null, false and null.
            ActionButtonKt.ActionButton(this.onClick, null, false, null, (Function2) content, composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
