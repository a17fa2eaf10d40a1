/*
 * No-argument action that navigates the stored NavHostController to the route given by
 * EnlistRoute.ClinicSelection and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowErrorAction extends Lambda implements Function0 {
    public final NavHostController viewModel;

    public ShowErrorAction(NavHostController viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        String route = ((EnlistRoute.ClinicSelection) null).INSTANCE.getRoute();
        this.viewModel.navigate(route);
        return Unit.INSTANCE;
    }
}
