/*
 * Zero-argument callback that, each time it is invoked, sends the SelectClinic action to the view
 * model it was built with and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClinicSelectAction extends Lambda implements Function0 {
    public final ClinicDetailViewModel viewModel;

    public ClinicSelectAction(ClinicDetailViewModel clinicDetailViewModel) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.viewModel = clinicDetailViewModel;
    }

    @Override
    public final Object invoke() {
        ClinicDetailViewModel.Action.SelectClinic action = ClinicDetailViewModel.Action.SelectClinic.INSTANCE;
        viewModel.handleAction(action);
        return Unit.INSTANCE;
    }
}
