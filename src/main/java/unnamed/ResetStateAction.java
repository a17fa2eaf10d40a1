package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction extends LambdaBase<Unit> implements Function0<Unit> {

    public ResetStateAction(LazyStateHolder lazyStateHolder) {
        super(0);
        owner = lazyStateHolder;
    }

    public final LazyStateHolder owner;

    /**
     * Reads the view model only when invoked, then sends Reset to it.
     */
    @Override
    public final Unit invoke() {
        ((StateStore) owner.viewModel.getValue()).handleAction(StateStore.Action.Reset.INSTANCE);
        return Unit.INSTANCE;
    }
}
