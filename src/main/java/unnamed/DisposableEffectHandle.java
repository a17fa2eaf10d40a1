/*
 * Ends a pending focus when a Compose disposable effect is disposed. If focusState holds a
 * FocusInteraction.Focus, it emits the matching Unfocus on the interaction source and then clears
 * the state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableEffectHandle implements DisposableEffectResult
{
    public final MutableState focusState;
    public final MutableInteractionSource disposeHook;

    public DisposableEffectHandle(final MutableState focusState, final MutableInteractionSource disposeHook) {
        this.focusState = focusState;
        this.disposeHook = disposeHook;
    }

    @Override
    public final void dispose() {
        final MutableState focusState = this.focusState;
        final FocusInteraction.Focus focusStart = (FocusInteraction.Focus)focusState.getValue();
        // With no stored Focus, dispose does nothing, so disposing twice emits at most one
        // Unfocus.
        if (focusStart != null) {
            final FocusInteraction.Unfocus argsHolder = new FocusInteraction.Unfocus(focusStart);
            final MutableInteractionSource disposeHook = this.disposeHook;
            if (disposeHook != null) {
                disposeHook.tryEmit(argsHolder);
            }
            // The state is cleared even when there is no interaction source to notify.
            focusState.setValue(null);
        }
    }
}
