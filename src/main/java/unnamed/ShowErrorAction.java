package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that asks the view model to show a message built from the ClinicSelection
 * route.
 */
public final class ShowErrorAction extends LambdaBase implements Function0 {
    public final Host viewModel;

    public ShowErrorAction(Host viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        String route = ((EnlistRoute.ClinicSelection) null).INSTANCE.route;
        RequestDispatcher.showMessage(this.viewModel, route, null, 6);
        return Unit.INSTANCE;
    }
}
