/*
 * Wraps a Function0 returning Unit; each invoke runs it once and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public UnitAction(Function0<Unit> function0) {
        // Arity 0 matches Function0.
        super(0);
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
