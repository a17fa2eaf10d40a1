/*
 * Composable lambda that renders an ActionButton, passing the stored function as the button's
 * first argument.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda8 extends Lambda implements Function2 {
    public final Function0<Unit> content;

    public ContentLambda8(Function0<Unit> function0) {
        super(2);
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked change flags equal 2 and the composer allows skipping, the button is not
        // emitted again.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A shared singleton lambda supplies the button's inner composable, so only the stored
            // function differs between instances.
            ActionButtonKt.ActionButton(this.content, null, false, null, (Function2) ComposableSingletons4.lambda2, composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
