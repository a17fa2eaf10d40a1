/*
 * Holds the suspend state of a profile lookup so that it can resume. The fields keep the resumed
 * result, the state label and the profileId local across suspension. Resuming re-enters
 * ChatViewModel.getProfileEntity with this frame, which reads those fields to continue. The
 * annotation ties the frame to that suspend function for stack traces and debuggers.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "se.elnefen.carealot.internal.chat.ChatViewModel",
        f = "ChatViewModel.kt",
        l = {1350},
        m = "getProfileEntity"
)
public final class GetProfileEntityContinuation extends ContextContinuation {
    public Object result;
    public int label;
    public String profileId;
    public final ChatViewModel viewModel;

    public GetProfileEntityContinuation(final ChatViewModel viewModel, final Continuation<? super GetProfileEntityContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the top bit of label marks this frame as being resumed, so the re-entered
        // function continues from it instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.getProfileEntity(this, this.viewModel, null);
    }
}
