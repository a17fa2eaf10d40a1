/*
 * Supplies a shared two-argument composable body that draws firstComposable inside PatientTheme,
 * unless the composer can skip.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaTwo extends Lambda implements Function2 {
    public static final ComposableLambdaTwo INSTANCE;

    static {
        INSTANCE = new ComposableLambdaTwo(2);
    }

    public ComposableLambdaTwo(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        // With the masked flags at 2 and a skipping composer, the theme and its content are not
        // recomposed.
        if ((((Number) p2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // firstComposable wraps BookingListLambda, so this draws the booking list inside the
        // theme. Default mask 3 leaves the first two parameters at their defaults.
        ComposeWidget.PatientTheme(null, false, (Function2) ComposableLambdas2.firstComposable, composer, 384, 3);
        return Unit.INSTANCE;
    }
}
