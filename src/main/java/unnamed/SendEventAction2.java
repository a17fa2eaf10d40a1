package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendEventAction2 extends ArityLambda implements Function0<Object> {
    public final ComposeViewHolder9 $controller;
    public final ChatMessageState $request;

    public SendEventAction2(ComposeViewHolder9 controller, ChatMessageState request) {
        super(0);
        this.$controller = controller;
        this.$request = request;
    }

    @Override
    public final Object invoke() {
        // Asks the action handler to undo the last reply, identified by the request's conversation and
        // id; the third argument is always null.
        this.$controller.listener.sendReply(new ChatReply.UndoLastReply(this.$request.getConversationId(), this.$request.getId(), null));
        return Unit.INSTANCE;
    }
}
