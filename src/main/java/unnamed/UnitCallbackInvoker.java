/*
 * Wraps a no-argument Unit callback as a zero-arity Kotlin lambda that runs it and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackInvoker
extends Lambda
implements Function0 {
    public final Function0<Unit> valueAt;

    public UnitCallbackInvoker(Function0<Unit> function0) {
        // Arity 0 matches Function0.
        super(0);
        this.valueAt = function0;
    }

    @Override
    public final Object invoke() {
        this.valueAt.invoke();
        return Unit.INSTANCE;
    }
}
