package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PressEndInteraction implements Interaction {
    @NotNull
    public final PressStart fileEntry;

    public PressEndInteraction(@NotNull PressStart entry) {
        // Keeps the matching PressStart so this end can be paired with it.
        this.fileEntry = entry;
    }
}
