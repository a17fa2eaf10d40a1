package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Capitalization codes of ImeOptions (the codes of the Compose KeyboardCapitalization values): equality and printed names.
 */
public final class CapitalizationOption {
    private CapitalizationOption() {
    }

    public static boolean equalsImpl(int i, int i1) {
        return i == i1;
    }

    @NotNull
    public static String toStringImpl(int i) {
        return equalsImpl(i, -1) ? "Unspecified"
                : equalsImpl(i, 0) ? "None"
                : equalsImpl(i, 1) ? "Characters"
                : equalsImpl(i, 2) ? "Words"
                : equalsImpl(i, 3) ? "Sentences"
                : "Invalid";
    }
}
