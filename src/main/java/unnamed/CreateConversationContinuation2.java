/*
 * Continuation object for StartListingViewModel.createConversation that keeps the view model, a
 * label and the last resumed value between suspensions.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@SuspendDebugInfo(c = "com.example.listing.stina.ui.models.views.StartListingViewModel", f = "StartListingViewModel.kt", l = {246, 272}, m = "createConversation")
public final class CreateConversationContinuation2 extends SuspendContinuationImpl {

    public final StartListingViewModel viewModel;
    public int label;
    public Object result;
    public StartListingViewModel model;

    public CreateConversationContinuation2(final StartListingViewModel $viewModel, final SuspendContinuation<? super CreateConversationContinuation2> continuation) {
        super((SuspendContinuation) continuation);
        this.viewModel = $viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        this.result = o;
        // Records the resume value and sets the sign bit of label, then calls createConversation
        // again with this object, whose fields carry that state into the call.
        this.label |= Integer.MIN_VALUE;
        return StartListingViewModel.createConversation(viewModel, 0, this);
    }
}
