/*
 * Composable body that draws CallVideoWidget with all of its arguments left to defaults. Its
 * single instance is wrapped by PlaceholderComposables.lambda1.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallVideoPlaceholderLambda extends Lambda implements Function2 {
    public static final CallVideoPlaceholderLambda INSTANCE = new CallVideoPlaceholderLambda(2);

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer)$composer;
        int $dirty = ((Number)$changed).intValue();

        // When the change mask masked with 11 equals 2 and the composer allows skipping, the
        // widget is not emitted again and the group is skipped to its end.
        if ((($dirty & 11) != 2) || !$composer2.getSkipping()) {
            // Mask 7 flags all three null arguments as defaults, so CallVideoWidget supplies its
            // own values.
            CallVideoWidgetKt.CallVideoWidget(null, null, null, $composer2, 0, 7);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public CallVideoPlaceholderLambda(int arity) {
        super(arity);
    }
}
