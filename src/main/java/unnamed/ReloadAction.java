package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The IKBT screen's action that opens the program: sends OpenProgram to the fragment's view model.
 */
public final class ReloadAction extends Lambda implements Function0 {

    public final IkbtProgramFragment state;

    public ReloadAction(IkbtProgramFragment state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.viewModel.getValue().handleAction(IkbtProgramViewModel.ProgramAction.OpenProgram.INSTANCE);
        return Unit.INSTANCE;
    }
}
