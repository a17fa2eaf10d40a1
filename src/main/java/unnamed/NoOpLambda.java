/*
 * A function of a CoroutineScope that ignores its argument and returns Unit. It holds no state, so
 * INSTANCE can be reused; the constructor argument is the arity passed to Lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class NoOpLambda extends Lambda<Unit> implements Function1<CoroutineScope, Unit> {
    public static final NoOpLambda INSTANCE = new NoOpLambda(1);

    public final Unit invoke(CoroutineScope it) {
        return Unit.INSTANCE;
    }

    public NoOpLambda(int $i) {
        super($i);
    }
}
