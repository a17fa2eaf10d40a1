/*
 * Deferred callback that picks between two actions by the ordinal of the selection state's option,
 * read when it runs rather than when it is built.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateDispatch extends Lambda implements Function0 {
    public final SelectionModel.State state;
    public final Function0<Unit> onFirstState;
    public final Function0<Unit> onSecondState;

    public StateDispatch(SelectionModel.State state, Function0<Unit> onFirstState, Function0<Unit> onSecondState) {
        super(0);
        this.state = state;
        this.onFirstState = onFirstState;
        this.onSecondState = onSecondState;
    }

    @Override
    public final Object invoke() {
        int ordinal = this.state.option.ordinal();
        // Ordinal 0 runs onFirstState, ordinal 1 runs onSecondState, and any other ordinal runs
        // neither.
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.onSecondState.invoke();
            }
        } else {
            this.onFirstState.invoke();
        }
        return Unit.INSTANCE;
    }
}
