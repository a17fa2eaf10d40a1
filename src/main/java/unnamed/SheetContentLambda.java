/*
 * Stateless composable body, shared as INSTANCE, that draws InfoWindowLambdas.URGENT_CARE_DETAIL
 * inside the patient theme.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SheetContentLambda extends Lambda implements Function2 {
    public static final SheetContentLambda INSTANCE = new SheetContentLambda(2);

    public SheetContentLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // Skips when the change flags show no change and the composer is skipping.
        if ((number.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = 384;
            // URGENT_CARE_DETAIL is read at draw time, after InfoWindowLambdas has finished
            // initializing.
            ComposeWidget.PatientTheme(null, false, (Function2) InfoWindowLambdas.URGENT_CARE_DETAIL, composer, i, 3);
        }
        return Unit.INSTANCE;
    }
}
