package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument adapter. It calls action with the item fixed at construction, so a handler can
 * carry its item.
 */
public final class ArgBoundAction extends LambdaBase implements Function0 {
    public final Function1<ListItem2, Unit> action;
    public final ListItem2 argument;

    public ArgBoundAction(Function1<? super ListItem2, Unit> action, ListItem2 argument) {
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
