/*
 * Composable body that wraps CacheKeys.cacheKeyOne in PatientTheme, so the urgent care screen is
 * drawn inside that theme.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheKeysSecondLambda extends Lambda implements Function2 {
    public static final CacheKeysSecondLambda INSTANCE = new CacheKeysSecondLambda(2);

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer c = (Composer) obj1;
        int i = ((Number) obj2).intValue();
        if ((i & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // cacheKeyOne is read each time the lambda runs, not when this class loads, and 384
            // and 3 are passed through as the trailing ints.
            ComposeWidget.PatientTheme(null, false, (Function2) CacheKeys.cacheKeyOne, c, 384, 3);
        }
        return Unit.INSTANCE;
    }

    public CacheKeysSecondLambda(int arity) {
        super(arity);
    }
}
