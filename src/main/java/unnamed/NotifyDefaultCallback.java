package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred action that, on each invoke, sends the CancelConversationClicked event to the stored
 * callback.
 */
public final class NotifyDefaultCallback extends Lambda implements Function0 {
    public final Function1<ChatEvent2, Unit> callback;

    public NotifyDefaultCallback(Function1<? super ChatEvent2, Unit> function1) {
        super(0);
        this.callback = (Function1<ChatEvent2, Unit>) function1;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(ChatEvent2.CancelConversationClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
