/*
 * When invoked with no arguments, this function passes ChatEvent2.Typing.INSTANCE to the stored
 * callback and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker extends Lambda implements Function0 {
    public final Function1<ChatEvent2, Unit> callback;

    public CallbackInvoker(Function1<? super ChatEvent2, Unit> function1) {
        // Arity 0 matches Function0.
        super(0);
        this.callback = (Function1<ChatEvent2, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(ChatEvent2.Typing.INSTANCE);
        return Unit.INSTANCE;
    }
}
