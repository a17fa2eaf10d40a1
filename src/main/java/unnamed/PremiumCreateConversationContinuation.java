/*
 * Keeps the suspended state of PremiumHealthViewModel.createConversation: the view model, the
 * resume step in label, and the last result. invokeSuspend stores the resumed value and re-enters
 * createConversation with this same object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c="se.elnefen.premium.PremiumHealthViewModel", f="PremiumHealthViewModel.kt", l={153, 155}, m="createConversation")
public final class PremiumCreateConversationContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public PremiumHealthViewModel localViewModel;
    public final PremiumHealthViewModel viewModel;

    public PremiumCreateConversationContinuation(PremiumHealthViewModel premiumHealthViewModel, Continuation<? super PremiumCreateConversationContinuation> continuation) {
        this.viewModel = premiumHealthViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        this.result = object;
        // The top bit tells createConversation that it is resuming with this object.
        this.label |= Integer.MIN_VALUE;
        return PremiumHealthViewModel.createConversation(this.viewModel, 0, this);
    }
}
