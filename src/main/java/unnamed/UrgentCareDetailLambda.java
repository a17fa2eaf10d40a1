/*
 * Stateless composable body, shared as INSTANCE, that shows the urgent care detail screen with
 * both nullable arguments null.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UrgentCareDetailLambda extends Lambda implements Function2 {
    public static final UrgentCareDetailLambda INSTANCE = new UrgentCareDetailLambda(2);

    public UrgentCareDetailLambda(int i) {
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
            int i = 3;
            // The ints 0 and 3 pass through unchanged as the trailing arguments.
            UrgentCareDetailScreenKt.UrgentCareDetailScreen(null, null, composer, 0, i);
        }
        return Unit.INSTANCE;
    }
}
