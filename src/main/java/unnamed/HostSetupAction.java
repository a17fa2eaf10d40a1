/*
 * Function0 that, each time it is invoked, sends the OnBackClicked action to the
 * CategoryListViewModel it holds and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HostSetupAction extends Lambda implements Function0 {
    public final CategoryListViewModel host;

    public HostSetupAction(CategoryListViewModel categoryListViewModel) {
        super(0);
        this.host = categoryListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CategoryListViewModel viewModel = this.host;
        viewModel.handleAction(CategoryListViewModel.Action.OnBackClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
