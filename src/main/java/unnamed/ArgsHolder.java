package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Carries a single focus value.
 */
public final class ArgsHolder implements Interaction {
    @NotNull
    public final FocusStart focus;

    public ArgsHolder(@NotNull FocusStart focus) {
        this.focus = focus;
    }
}
