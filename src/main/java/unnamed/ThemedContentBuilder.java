/*
 * Composable body that renders an ActionButton bound to the stored click action, using the shared
 * iconContent lambda for its content. When recomposition may be skipped, it skips the group
 * instead.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContentBuilder extends Lambda implements Function2 {
    public final Function0<Unit> content;

    public ThemedContentBuilder(Function0<Unit> content) {
        super(2);
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) changed).intValue();
        // Following Compose's restart pattern, the button is emitted unless the changed-flag check
        // shows nothing changed and the composer reports it is skipping.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            ActionButtonKt.ActionButton(this.content, null, false, null, (Function2) ThemedContentLambdas.iconContent, composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
