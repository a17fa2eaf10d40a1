/*
 * Shared composable body that calls ComposeWidget.PatientTheme with
 * TooYoungScreenLambdas.CONTENT_LAMBDA_1 as its content, or skips the whole group when nothing
 * changed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeWidgetLambda extends Lambda implements Function2 {

    public static final ComposeWidgetLambda INSTANCE = new ComposeWidgetLambda(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The group is skipped only when the change bits masked by 11 equal 2 and the composer
        // permits skipping.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            ComposeWidget.PatientTheme(null, false, (Function2) TooYoungScreenLambdas.CONTENT_LAMBDA_1, composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ComposeWidgetLambda(int arity) {
        super(arity);
    }
}
