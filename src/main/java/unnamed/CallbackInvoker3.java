package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred action that, on each invoke, passes the stored event (an undo click, an address
 * action, ...) to the callback.
 */
public final class CallbackInvoker3 extends Lambda implements Function0 {
    public final Function1<ChatEvent2, Unit> callback;
    public final ChatEvent2 event;

    public CallbackInvoker3(Function1<? super ChatEvent2, Unit> function1, ChatEvent2 chatBotUndoClick) {
        super(0);
        this.callback = (Function1<ChatEvent2, Unit>) function1;
        this.event = chatBotUndoClick;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.event);
        return Unit.INSTANCE;
    }
}
