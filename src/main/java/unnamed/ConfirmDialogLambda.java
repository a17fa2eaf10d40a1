/*
 * Composable body that draws an action button wired to the stored confirm callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialogLambda extends Lambda implements Function2 {
    public final Function0<Unit> onConfirm;

    public ConfirmDialogLambda(Function0<Unit> function0) {
        super(2);
        this.onConfirm = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // Nothing is drawn when the change flags show no change and the composer can skip.
        if ((number.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambda button = DialogContents.BUTTON;
            // The button's content is the shared DialogContents.BUTTON lambda, and onConfirm is
            // the callback handed to ActionButton.
            ActionButtonKt.ActionButton(this.onConfirm, null, false, null, button, composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
