/*
 * A shared composable body that emits no UI; LambdaHolder wraps its INSTANCE as the
 * emptyComposable lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposable extends Lambda implements Function2 {

    public static final EmptyComposable INSTANCE = new EmptyComposable(2);

    public EmptyComposable(int arity) {
        super(arity);
    }

    /**
     * Draws nothing; with flags 2 or 6 (both give 2 after & 11) and composer.getSkipping() true,
     * it calls composer.skipToGroupEnd().
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        // Unit is returned on both paths, because the Function2 contract needs a result even when
        // nothing is composed.
        return Unit.INSTANCE;
    }
}
