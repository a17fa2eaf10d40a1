/*
 * Composable block that draws nothing. When the changed flags masked with 11 equal 2 and the
 * composer allows skipping, it skips to the group end. Either way it returns Unit, and INSTANCE is
 * the shared object used by MenuComposableSingletons.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrimaryLambda extends Lambda implements Function2 {
    public static final PrimaryLambda INSTANCE = new PrimaryLambda(2);

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public PrimaryLambda(int i) {
        super(i);
    }
}
