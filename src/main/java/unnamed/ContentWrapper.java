/*
 * Composable body that draws an ActionButton whose click runs the stored function and whose label
 * is the shared ButtonContents.content lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ContentWrapper extends Lambda implements Function2 {

    @NotNull
    public final Function0<Unit> content;

    public ContentWrapper(@NotNull Function0<Unit> onClick) {
        super(2);
        this.content = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Work is skipped only if the changed value masked with 11 is 2 and the composer is
        // skipping; any other value, such as 0, draws the button.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            ComposableLambda label = ButtonContents.content;
            ActionButtonKt.ActionButton(this.content, null, false, null, label, composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
