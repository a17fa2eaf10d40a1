package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * IME action codes of ImeOptions (the codes of the Compose ImeAction values): equality and printed names.
 */
public final class ImeActionOption {
    private ImeActionOption() {
    }

    public static boolean equalsImpl(int i, int i1) {
        return i == i1;
    }

    @NotNull
    public static String toStringImpl(int i) {
        return equalsImpl(i, -1) ? "Unspecified"
                : equalsImpl(i, 0) ? "None"
                : equalsImpl(i, 1) ? "Default"
                : equalsImpl(i, 2) ? "Go"
                : equalsImpl(i, 3) ? "Search"
                : equalsImpl(i, 4) ? "Send"
                : equalsImpl(i, 5) ? "Previous"
                : equalsImpl(i, 6) ? "Next"
                : equalsImpl(i, 7) ? "Done"
                : "Invalid";
    }
}
