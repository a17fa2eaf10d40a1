package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction extends LambdaBase implements Function0 {

    public final LazyStateHolder state;

    public DismissAction(LazyStateHolder state) {
        super(0);
        this.state = state;
    }

    /**
     * Every invoke sends ReadMoreAction to the StateStore from state.viewModel and returns Unit.
     */
    @Override
    public final Object invoke() {
        ((StateStore) this.state.viewModel.getValue()).handleAction(StateStore.Action.ReadMoreAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
