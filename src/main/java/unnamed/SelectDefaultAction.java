/*
 * Zero-argument callback that sends the SelectDefault event to the email verification view model
 * each time it is invoked, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectDefaultAction extends Lambda implements Function0 {
    public final EmailVerificationViewModel viewModel;

    public SelectDefaultAction(EmailVerificationViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onEvent(EmailVerificationViewModel.Event.SelectDefault.INSTANCE);
        return Unit.INSTANCE;
    }
}
