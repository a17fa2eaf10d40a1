/*
 * Composable content taking the composer and its changed flags; it draws an ActionButton that runs
 * onClick and shows the modal picker lists' button label.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonClickLambda extends Lambda implements Function2 {
    public final Function0<Unit> onClick;

    public ActionButtonClickLambda(Function0<Unit> function0) {
        super(2);
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags masked by 11 equal to 2 mean no input changed; then, if the composer is skipping,
        // the group is skipped and the last drawing stays.
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ActionButtonKt.ActionButton(this.onClick, null, false, null, ComposableSingletons$ModalPickerLists1.buttonLabel, composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
