/*
 * No-argument callback that resets a DebounceController and then sets a StateHolder's state to
 * Idle.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 extends Lambda implements Function0 {
    public final StateHolder stateHolder;
    public final DebounceController debounceController;

    public ResetStateAction2(StateHolder stateHolder, DebounceController mutex) {
        super(0);
        this.stateHolder = stateHolder;
        this.debounceController = mutex;
    }

    @Override
    public final Object invoke() {
        // The controller is reset before Idle is published, so anything reacting to Idle finds it
        // already reset.
        this.debounceController.reset();
        StateHolder.State.Idle idleState = StateHolder.State.Idle.INSTANCE;
        this.stateHolder.state.setValue(idleState);
        return Unit.INSTANCE;
    }
}
