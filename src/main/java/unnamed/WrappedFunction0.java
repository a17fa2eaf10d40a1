/*
 * Adapts a Function0<Unit> as a Lambda: invoke runs action and then returns Unit.INSTANCE itself,
 * whatever action returned.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedFunction0 extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public WrappedFunction0(final Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
