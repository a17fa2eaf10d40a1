/*
 * Composable content lambda that emits an ActionButton. The button is wired to the stored
 * onDismiss callback, and ContentCardLambdas.dismissContent fills its content slot.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentCardComposable extends Lambda implements Function2 {
    public final Function0<Unit> onDismiss;

    public ContentCardComposable(Function0<Unit> onDismiss) {
        super(2);
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the change flags match (value & 11) == 2 and the composer allows skipping, the
        // group is skipped and earlier output is kept; otherwise the button is emitted again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambda composableLambda2 = ContentCardLambdas.dismissContent;
            // Only onDismiss and the content lambda are supplied here; the other arguments are
            // null or false.
            ActionButtonKt.ActionButton(this.onDismiss, null, false, null, (Function2) composableLambda2, composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
