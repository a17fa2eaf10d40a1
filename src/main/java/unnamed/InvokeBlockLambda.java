/*
 * Wraps a no-argument block, so invoking this lambda runs the block once and then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeBlockLambda extends Lambda implements Function0 {
    public final Function0<Unit> block;

    public InvokeBlockLambda(Function0<Unit> function) {
        super(0);
        this.block = function;
    }

    @Override
    public final Object invoke() {
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
