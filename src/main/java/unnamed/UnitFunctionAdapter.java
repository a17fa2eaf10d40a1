/*
 * Wraps a Unit-returning callback as a plain Function0; each invoke runs the action and then
 * returns Unit.INSTANCE itself.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunctionAdapter extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public UnitFunctionAdapter(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
