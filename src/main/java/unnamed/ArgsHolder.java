/*
 * Wraps one FocusInteraction.Focus in a distinct Interaction type; the wrapped focus is set once
 * at construction and never replaced.
 */
package unnamed;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.Interaction;
import org.jetbrains.annotations.NotNull;

public final class ArgsHolder implements Interaction {
    @NotNull
    public final FocusInteraction.Focus focus;

    public ArgsHolder(@NotNull FocusInteraction.Focus focus) {
        this.focus = focus;
    }
}
