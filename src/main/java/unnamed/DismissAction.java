package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction extends Lambda implements Function0 {

    public final IkbtProgramFragment state;

    public DismissAction(IkbtProgramFragment state) {
        super(0);
        this.state = state;
    }

    /**
     * Every invoke sends ReadMore to the IkbtProgramViewModel from state.viewModel and returns Unit.
     */
    @Override
    public final Object invoke() {
        this.state.viewModel.getValue().handleAction(IkbtProgramViewModel.ProgramAction.ReadMore.INSTANCE);
        return Unit.INSTANCE;
    }
}
