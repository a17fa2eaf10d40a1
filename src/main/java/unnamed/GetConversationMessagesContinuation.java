/*
 * Carries the state needed to resume a suspended getConversationMessages call on the chat
 * repository. invokeSuspend stores the value the call was resumed with, flags label, and re-enters
 * getConversationMessages with this same object as its continuation.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

//Continuation class for getConversationMessages
@ContinuationMetadata(c = "se.elnefen.carealot.internal.data.repository.ChatRepository", f = "ChatRepository.kt", l = 184, m = "getConversationMessages")
public final class GetConversationMessagesContinuation extends ContextContinuation {
    public final ChatRepository chatRepository;
    public Collection pendingMessages;
    public Object result;
    public int label;
    public Collection resultMessages;
    public ChatRepository source;
    public Iterator iterator;

    public GetConversationMessagesContinuation(ChatRepository chatRepository, Continuation<? super GetConversationMessagesContinuation> completion) {
        super((Continuation) completion);
        this.chatRepository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its other bits unchanged before control goes back
        // into getConversationMessages.
        this.label |= Integer.MIN_VALUE;
        return chatRepository.getConversationMessages(false, null, this);
    }
}
