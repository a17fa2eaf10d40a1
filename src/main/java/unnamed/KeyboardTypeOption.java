package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Keyboard type codes of ImeOptions (the codes of the Compose KeyboardType values): equality and printed names.
 */
public final class KeyboardTypeOption {
    private KeyboardTypeOption() {
    }

    public static boolean equalsImpl(int i, int i1) {
        return i == i1;
    }

    @NotNull
    public static String toStringImpl(int i) {
        return equalsImpl(i, 0) ? "Unspecified"
                : equalsImpl(i, 1) ? "Text"
                : equalsImpl(i, 2) ? "Ascii"
                : equalsImpl(i, 3) ? "Number"
                : equalsImpl(i, 4) ? "Phone"
                : equalsImpl(i, 5) ? "Uri"
                : equalsImpl(i, 6) ? "Email"
                : equalsImpl(i, 7) ? "Password"
                : equalsImpl(i, 8) ? "NumberPassword"
                : equalsImpl(i, 9) ? "Decimal"
                : "Invalid";
    }
}
