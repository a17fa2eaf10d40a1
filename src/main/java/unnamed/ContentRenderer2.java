/*
 * Composable body for a queue-info chat message: it draws a ReactionRow for the message's queue
 * info when the queue is visible, and draws nothing otherwise. Each callback it passes is a new
 * small action object bound to the same view holder, and one of them also takes the message state.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer2 extends Lambda implements Function2 {
    public final ComposeViewHolder3 holder;
    public final ChatMessageState state;
    public final ChatMessage.QueueInfoMessage message;

    public ContentRenderer2(ChatMessage.QueueInfoMessage queueInfoMessage, ComposeViewHolder3 composeViewHolder3, ChatMessageState chatMessageState) {
        super(2);
        this.message = queueInfoMessage;
        this.holder = composeViewHolder3;
        this.state = chatMessageState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the changed flags masked with 11 equal 2 and the composer reports it may
        // skip; for example changed 2 with skipping true jumps to the group end, while changed 3
        // gives 3 and always recomposes.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            ChatMessage.QueueInfoMessage queueInfoMessage = this.message;
            if (queueInfoMessage.isQueueVisible) {
                ComposeViewHolder3 composeViewHolder3 = this.holder;
                ViewLambda viewLambda = new ViewLambda(1, composeViewHolder3);
                DeferredAction deferredAction = new DeferredAction(4, composeViewHolder3);
                CallbackAction callbackAction = new CallbackAction(5, composeViewHolder3);
                StateAction stateAction = new StateAction(composeViewHolder3, 1, this.state);
                HolderAction holderAction = new HolderAction(2, composeViewHolder3);
                HolderCallback holderCallback = new HolderCallback(4, composeViewHolder3);
                ReactionRow.render(queueInfoMessage.queueInfo, null, (Function1) viewLambda, (Function0) deferredAction, callbackAction, stateAction, holderAction, holderCallback, composer, 0, 2);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
