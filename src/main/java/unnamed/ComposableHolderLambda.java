/*
 * Compose lambda body that renders nothing: given a Composer and an integer flags value, the most
 * it does is tell the composer to skip to the end of its group.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableHolderLambda extends Lambda implements Function2 {
    public static final ComposableHolderLambda Instance = new ComposableHolderLambda(2);

    public ComposableHolderLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skips only when the low two bits of the flags equal 2 and the composer reports it may
        // skip; for example, flags 6 give 6 & 3 = 2.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
