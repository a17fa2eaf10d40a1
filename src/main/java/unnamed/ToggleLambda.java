/*
 * A no-argument action that submits a rating of true for the message's index to the ChatViewModel
 * reached through the holder's handler.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleLambda extends Lambda implements Function0 {
    public final ComposeViewHolder7 holder;
    public final ChatMessageState message;

    public ToggleLambda(ChatMessageState message, ComposeViewHolder7 holder) {
        super(0);
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        ((ChatViewModel) holder.handler.viewModel).submitRating(message.getIndex(), true);
        return Unit.INSTANCE;
    }
}
