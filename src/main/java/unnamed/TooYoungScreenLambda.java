/*
 * Shared composable body that calls TooYoungScreenKt.TooYoungScreen with null arguments, or skips
 * the group when the change bits masked by 11 equal 2 and the composer can skip.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooYoungScreenLambda extends Lambda implements Function2 {

    public static final TooYoungScreenLambda INSTANCE = new TooYoungScreenLambda(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            TooYoungScreenKt.TooYoungScreen(null, null, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public TooYoungScreenLambda(int arity) {
        super(arity);
    }
}
