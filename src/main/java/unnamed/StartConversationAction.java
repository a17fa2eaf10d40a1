/*
 * No-argument action that, when run, sends a ChatBotUndoClick carrying the message's id to the
 * event callback.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StartConversationAction extends Lambda implements Function0 {
    public final Function1<ChatScreenEvent, Unit> onEvent;
    public final ChatMessage message;

    /**
     * The constructor accepts only a PrescriptionMessage but stores it as a plain ChatMessage,
     * since only getId is needed.
     */
    public StartConversationAction(Function1 function1, ChatMessage.PrescriptionMessage prescriptionMessage) {
        super(0);
        this.onEvent = function1;
        this.message = prescriptionMessage;
    }

    @Override
    public final Object invoke() {
        ChatScreenEvent.ChatBotUndoClick chatBotUndoClick = new ChatScreenEvent.ChatBotUndoClick(this.message.getId());
        this.onEvent.invoke(chatBotUndoClick);
        return Unit.INSTANCE;
    }
}
