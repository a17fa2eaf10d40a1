package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

/**
 * Takes a style callback off the state's pending actions when its effect leaves the composition.
 */
public final class PendingActionDisposer implements DisposableEffectResult {
    public final SelectionOverlayState state;
    public final Function1 action;

    public PendingActionDisposer(SelectionOverlayState state, Function1 action) {
        this.state = state;
        this.action = action;
    }

    @Override
    public final void dispose() {
        this.state.pendingActions.remove(this.action);
    }
}
