/*
 * A continuation frame for the suspending loadCurrentCallConversation of
 * CallTopBarWidgetViewModel. It keeps the spilled conversation and view model between suspension
 * points, along with the value the frame is resumed with.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(c = "se.elnefen.presentation.view.widget.call.CallTopBarWidgetViewModel", f = "CallTopBarWidgetViewModel.kt", l = {103, 107}, m = "loadCurrentCallConversation")
public final class LoadCurrentCallConversationContinuation extends ContinuationFrame {
    public Result2.Success conversation;
    public int resultFlags;
    public Object result;
    public final CallTopBarWidgetViewModel owner;
    public CallTopBarWidgetViewModel viewModel;

    public LoadCurrentCallConversationContinuation(CallTopBarWidgetViewModel owner, CoroutineContinuation<? super LoadCurrentCallConversationContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Following the usual Kotlin continuation scheme, setting the sign bit tells
        // loadCurrentCallConversation that it is resuming with this frame's saved state rather
        // than starting fresh.
        this.resultFlags |= Integer.MIN_VALUE;
        return CallTopBarWidgetViewModel.loadCurrentCallConversation(this.owner, null, this);
    }
}
