/*
 * Compose content lambda that draws an ActionButton whose click runs the stored function. The
 * button's inner content is the shared ComposableSingletons4.buttonContent lambda, and the click
 * callback is the only per-instance input.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable that renders an action button invoking the given callback.
public final class ComposableWrapper4 extends Lambda
        implements Function2 {

    public final Function0<Unit> content;

    public ComposableWrapper4(Function0<Unit> content) {
        super(2);
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Masking the changed flags with 11 and getting 2 means no input changed; if the composer
        // also allows skipping, the whole group is skipped instead of redrawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambda lambda = ComposableSingletons4.buttonContent;
            // In the trailing default mask, 14 sets bits 1 to 3, marking the second to fourth
            // arguments (null, false, null) as defaults.
            ActionButtonKt.ActionButton(this.content, null, false, null, lambda, composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
