/*
 * Runs once the chat is initialized, on the view model it captured: it refreshes the messages,
 * points the item collection's callback at the view model, starts a follow-up coroutine in the
 * view model scope that carries the scroll flag, and then writes a copy of the UI state with false
 * as its first value. Each invoke builds a fresh instance from the captured values through create
 * and runs its body, which never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.carealot.internal.chatV2.ChatV2ViewModel$chatMessageHandler$1$chatInitialized$1", f = "ChatV2ViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChatInitializedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel this$0;
    // Only passed on to the launched coroutine; this block reads it for nothing else.
    public final boolean $scrollToBottom;

    public ChatInitializedSuspendLambda(ChatViewModel chatViewModel, boolean z, Continuation<? super ChatInitializedSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = chatViewModel;
        this.$scrollToBottom = z;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChatInitializedSuspendLambda(this.this$0, this.$scrollToBottom, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatInitializedSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        Object obj2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so none of the steps below run in
        // that case.
        ResultKt.throwOnFailure(obj);
        this.this$0.updateMessages();
        ChatItemCollection chatItemCollection = this.this$0.chatItemCollection;
        ChatViewModel callback = this.this$0;
        chatItemCollection.callback = callback;
        CoroutineBuilders.launch(UiUtils.getViewModelScope(callback), null, null, new ChatInitializedLaunchLambda(this.this$0, this.$scrollToBottom, null), 3);
        MutableStateFlow2 mutableStateFlow2 = this.this$0.uiState;
        // Compare-and-set retry: if another writer changes the state between the read and the
        // write, the loop rereads and copies again, so no concurrent update is lost.
        do {
            obj2 = mutableStateFlow2.getValue();
        } while (!mutableStateFlow2.compareAndSet(obj2, ChatScreenState.copyWith((ChatScreenState) obj2, false, null, null, null, null, null, null, null, null, null, null, null, 4094)));
        return Unit.INSTANCE;
    }
}
