/*
 * Composable lambda that renders an ActionButton with the shared button icon and the stored
 * onClick callback; when the composer says the group may be skipped, it skips to the group end
 * instead.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper2 extends Lambda implements Function2 {

    public final Function0<Unit> onClick;

    public ComposableContentWrapper2(Function0<Unit> function0) {
        super(2);
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing changed and the composer allows skipping
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            // The null, false and null arguments and the two trailing ints go to ActionButton as
            // they are; their meaning lies in that function.
            ActionButtonKt.ActionButton(this.onClick, null, false, null, (Function2) SharedComposables.buttonIcon, composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
