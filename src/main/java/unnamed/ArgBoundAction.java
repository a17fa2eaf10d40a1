/*
 * Adapts a one-argument VaccineGroup callback into a no-argument function by fixing the argument
 * at construction. invoke passes the stored group to the action and always returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgBoundAction extends Lambda implements Function0 {
    public final Function1<VaccineGroup, Unit> action;
    public final VaccineGroup argument;

    public ArgBoundAction(Function1<? super VaccineGroup, Unit> action, VaccineGroup argument) {
        super(0);
        this.action = (Function1) action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
