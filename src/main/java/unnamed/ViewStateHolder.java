/*
 * Compose modifier element that exposes its current UiStates.State.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public interface ViewStateHolder extends Modifier.Element {

    @NotNull
    public UiStates.State getUiState();
}
