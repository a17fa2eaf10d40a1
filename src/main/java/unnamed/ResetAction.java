/*
 * No-argument callback that sends the singleton Reset event to the captured
 * PatientListingViewModel through onEvent and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements Function0
{
    public final PatientListingViewModel $viewModel;
    
    public ResetAction(final PatientListingViewModel $viewModel) {
        super(0);
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.onEvent(PatientListingViewModel.Event.Reset.INSTANCE);
        return Unit.INSTANCE;
    }
}
