/*
 * Adapts a Unit action to a zero-argument lambda: invoke runs the action, then returns
 * Unit.INSTANCE itself.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackAdapter extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public UnitCallbackAdapter(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
