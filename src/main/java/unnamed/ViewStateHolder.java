package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ViewStateHolder extends UiModifier.Element {

    /**
     * Implementations must return a non-null state, as the annotation requires.
     */
    @NotNull
    public UiStates.State getUiState();
}
