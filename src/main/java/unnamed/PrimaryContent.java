/*
 * Singleton composable body that shows FaqScreen with null for its first two arguments, unless the
 * skip test lets it jump to the group end.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrimaryContent extends Lambda implements Function2 {
    public static final PrimaryContent INSTANCE = new PrimaryContent(2);

    public PrimaryContent(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For changed 2 with a skipping composer the screen is not recomposed; any other masked
        // value, such as 0, recomposes it.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            FaqScreenKt.FaqScreen(null, null, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
