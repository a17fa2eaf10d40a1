package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction extends Lambda<Unit> implements Function0<Unit> {

    public ResetStateAction(IkbtProgramFragment lazyStateHolder) {
        super(0);
        owner = lazyStateHolder;
    }

    public final IkbtProgramFragment owner;

    /**
     * Reads the view model only when invoked, then sends NavigateBack to it.
     */
    @Override
    public final Unit invoke() {
        owner.viewModel.getValue().handleAction(IkbtProgramViewModel.ProgramAction.NavigateBack.INSTANCE);
        return Unit.INSTANCE;
    }
}
