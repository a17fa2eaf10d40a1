/*
 * Shared composable body with no content: it only calls skipToGroupEnd, when the change bits
 * masked by 3 equal 2 and the composer can skip, and otherwise does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposableLambda extends Lambda implements Function2 {

    public static final EmptyComposableLambda INSTANCE = new EmptyComposableLambda(2);

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        if ((((Number) obj1).intValue() & 3) != 2 || !composer.getSkipping()) {
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public EmptyComposableLambda(int arity) {
        super(arity);
    }
}
