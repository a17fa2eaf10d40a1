/*
 * Composable content taking the composer and its changed flags; it draws an ActionButton that runs
 * action and shows TextLabels' icon label content.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonIconLambda extends Lambda implements Function2 {
    public final Function0<Unit> action;

    public ActionButtonIconLambda(final Function0<Unit> action) {
        this.action = action;
        super(2);
    }

    @Override
    public final Object invoke(final Object o, final Object obj) {
        Composer composer = (Composer) o;
        // Masked flags of 2 mean no input changed; with the composer skipping, the group is
        // skipped and the button keeps its last drawing.
        if ((((Number)obj).intValue() & 0xB) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            ComposableBlock iconContent = TextLabels.iconLabelContent;
            ActionButtonKt.ActionButton(this.action, null, false, null, iconContent, composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
