/*
 * Zero-argument callback that sends a booking-request reply to the holder's listener. The reply
 * carries the message's conversation id and its filter.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction extends Lambda implements Function0 {
    public final ComposeViewHolder6 holder;
    public final ChatMessageState message;

    /**
     * Holder and message are only stored here; the conversation id and filter are read when invoke
     * runs, so they reflect the message at that time.
     */
    public DispatchAction(ComposeViewHolder6 holder, ChatMessageState message) {
        super(0);
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // Casts message to BlockMessage. A message of any other type throws
        // ClassCastException.
        this.holder.listener.sendReply(new ChatReply.BookingRequestReply(this.message.getConversationId(), ((BlockMessage) this.message).getFilter()));
        return Unit.INSTANCE;
    }
}
