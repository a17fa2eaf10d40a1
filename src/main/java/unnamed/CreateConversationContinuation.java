/*
 * A continuation that lets DoktorOverviewViewModel.createConversation suspend and resume, holding
 * its label, the pending result and the fields that the function reads and writes between
 * resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.overview.DoktorOverviewViewModel", f = "DoktorOverviewViewModel.kt", l = {411, 413, 419, 421}, m = "createConversation")
public final class CreateConversationContinuation extends ContextContinuation {

    public final DoktorOverviewViewModel viewModel;
    public DoktorOverviewViewModel viewModeller;
    public ListingCategory category;
    public int label;
    public Object result;

    public CreateConversationContinuation(final DoktorOverviewViewModel viewModel, final Continuation<? super CreateConversationContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the sign bit of label tells createConversation that this call is a resumption,
        // so it continues from the stored label and result on this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.createConversation(null, null, this);
    }

}
