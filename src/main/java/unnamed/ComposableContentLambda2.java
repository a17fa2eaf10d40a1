/*
 * Two-argument composable body that draws an ActionButton. It passes the stored content callback
 * as the first argument and ActionButtonContents.defaultContent as the button contents.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 extends Lambda implements Function2 {
    public final Function0<Unit> content;

    public ComposableContentLambda2(Function0<Unit> content) {
        super(2);
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The masked changed argument and the composer's skipping state together decide whether
        // the whole group is skipped and nothing is drawn again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ActionButtonKt.ActionButton(this.content, null, false, null, ActionButtonContents.defaultContent, composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
