/*
 * Click action that sends an undo-last-reply event for one chat message through the holder's
 * listener.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendEventAction extends Lambda implements Function0 {
    public final ComposeViewHolder8 repository;

    public final ChatMessageState item;


    public SendEventAction(ComposeViewHolder8 repository, ChatMessageState item) {
        super(0);
        this.repository = repository;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        ChatActionHandler handler = this.repository.listener;
        ChatMessageState message = this.item;
        int kind = message.getId();
        String content = message.getConversationId();
        // The reply gets the message's conversation id first, its id second and null third. The
        // listener is read when the action runs, so if it has been replaced, the current one gets
        // the event.
        handler.sendReply(new ChatReply.UndoLastReply(content, kind, null));
        return Unit.INSTANCE;
    }
}
