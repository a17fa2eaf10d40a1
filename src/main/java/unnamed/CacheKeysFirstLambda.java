/*
 * Composable body that draws UrgentCareScreen with null for both leading arguments and 0 and 3 as
 * its trailing ints; the one shared INSTANCE serves every use.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheKeysFirstLambda extends Lambda implements Function2 {
    public static final CacheKeysFirstLambda INSTANCE = new CacheKeysFirstLambda(2);

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer c = (Composer) obj1;
        int i = ((Number) obj2).intValue();
        // A changed mask of 2 while the composer is skipping means there is nothing to redraw, so
        // the group is skipped.
        if ((i & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            UrgentCareScreenKt.UrgentCareScreen(null, null, c, 0, 3);
        }
        return Unit.INSTANCE;
    }

    public CacheKeysFirstLambda(int arity) {
        super(arity);
    }
}
