/*
 * Zero-argument callback bound to one view model; each call reports the user's click on the
 * failure dialog by handing UserClickedFailureDialog to the model's handleAction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction2 extends Lambda implements Function0 {
    public final AutomatedListingViewModel owner;

    public DismissAction2(AutomatedListingViewModel automatedListingViewModel) {
        super(0);
        this.owner = automatedListingViewModel;
    }

    @Override
    public final Object invoke() {
        this.owner.handleAction(AutomatedListingViewModel.Action.UserClickedFailureDialog.INSTANCE);
        return Unit.INSTANCE;
    }
}
