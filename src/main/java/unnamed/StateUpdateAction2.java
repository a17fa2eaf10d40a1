/*
 * Zero-argument function object that, when invoked, sends the UserClickedSuccessDialog action to
 * the stored view model's handleAction and returns Unit, so it can serve as a callback with no
 * result.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction2 extends Lambda implements Function0 {
    public final AutomatedListingViewModel viewModel;

    public StateUpdateAction2(AutomatedListingViewModel automatedListingViewModel) {
        super(0);
        this.viewModel = automatedListingViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.handleAction(AutomatedListingViewModel.Action.UserClickedSuccessDialog.INSTANCE);
        return Unit.INSTANCE;
    }
}
