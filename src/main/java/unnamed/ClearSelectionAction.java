/*
 * No-argument callback that sends the ClearSelection action to the captured SelectionViewModel and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSelectionAction extends Lambda implements Function0
{
    public final SelectionViewModel $viewModel;
    
    public ClearSelectionAction(final SelectionViewModel $viewModel) {
        super(0);
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke() {
        // ClearSelection is a singleton, so every call dispatches the same action object.
        final SelectionViewModel.Action.ClearSelection action = SelectionViewModel.Action.ClearSelection.INSTANCE;
        this.$viewModel.dispatch(action);
        return Unit.INSTANCE;
    }
}
