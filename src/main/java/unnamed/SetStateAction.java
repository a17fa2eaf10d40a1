/*
 * Zero-argument lambda that resets the held EmailVerificationViewModel to its Default state and
 * returns Unit; each call sets the same shared Default instance.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction extends Lambda implements Function0 {
    public final EmailVerificationViewModel viewModel;

    public SetStateAction(EmailVerificationViewModel emailVerificationViewModel) {
        super(0);
        this.viewModel = emailVerificationViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.setState(EmailVerificationViewModel.State.Default.INSTANCE);
        return Unit.INSTANCE;
    }
}
