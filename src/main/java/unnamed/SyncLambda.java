/*
 * Zero-argument callback that sends the success-dialog-dismissed event to the view model. The view
 * model is looked up through the stored fragment; the field named viewModel holds that fragment.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncLambda extends Lambda implements Function0 {
    public final ProfileSelectionFragment viewModel;

    public SyncLambda(ProfileSelectionFragment profileSelectionFragment) {
        super(0);
        this.viewModel = profileSelectionFragment;
    }

    @Override
    public final Object invoke() {
        ProfileSelectionFragment.viewModelOf(this.viewModel).onEvent(UiEvent.OnSuccessDialogDismissed.INSTANCE);
        return Unit.INSTANCE;
    }
}
