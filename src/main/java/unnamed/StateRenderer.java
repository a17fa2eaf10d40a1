/*
 * Composable callback given a StateSource of UiState, the composer and an int argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;

public interface StateRenderer {
    void render(@NotNull StateSource<? extends UiState> t, Composer composer, int i);
}
