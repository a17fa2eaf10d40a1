/*
 * A no-argument callback that sends the OnFAQClicked action to the captured
 * DoktorOverviewViewModel each time it is invoked and returns Unit; it touches no scroll state.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollStateDispatcher extends Lambda implements Function0 {
    public final DoktorOverviewViewModel viewModel;

    public ScrollStateDispatcher(DoktorOverviewViewModel doktorOverviewViewModel) {
        super(0);
        this.viewModel = doktorOverviewViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.handleAction(DoktorOverviewViewModel.Action.OnFAQClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
