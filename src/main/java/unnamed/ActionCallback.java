/*
 * Zero-argument callback: each invoke sends the fixed ChatEvent2.PostponedTimesClosed event to the
 * wrapped action and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback extends Lambda implements Function0 {
    public final Function1<ChatEvent2, Unit> action;

    public ActionCallback(Function1<? super ChatEvent2, Unit> function) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.action = (Function1<ChatEvent2, Unit>) function;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(ChatEvent2.PostponedTimesClosed.INSTANCE);
        return Unit.INSTANCE;
    }
}
