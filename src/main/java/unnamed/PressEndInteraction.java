package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import org.jetbrains.annotations.NotNull;

public final class PressEndInteraction implements Interaction {
    @NotNull
    public final PressInteraction.Press fileEntry;

    public PressEndInteraction(@NotNull PressInteraction.Press entry) {
        // Keeps the matching Press so this end can be paired with it.
        this.fileEntry = entry;
    }
}
