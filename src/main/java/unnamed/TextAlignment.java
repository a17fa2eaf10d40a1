/*
 * Wraps an int alignment code, comparing and hashing instances by that code alone.
 */
package unnamed;

import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@JvmInline
public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }

    public static final boolean equalsImpl(int i, int i1) {
        return i == i1;
    }

    @NotNull
    public static String toStringImpl(int i) {
        // Maps codes 1 to 6 and Integer.MIN_VALUE to names; for example 3 gives Center, while 0 or
        // 7 gives Invalid.
        return equalsImpl(i, 1) ? "Left"
                : equalsImpl(i, 2) ? "Right"
                : equalsImpl(i, 3) ? "Center"
                : equalsImpl(i, 4) ? "Justify"
                : equalsImpl(i, 5) ? "Start"
                : equalsImpl(i, 6) ? "End"
                : equalsImpl(i, Integer.MIN_VALUE) ? "Unspecified" : "Invalid";
    }

    @Override
    public final boolean equals(Object object0) {
        return object0 instanceof TextAlignment && value == ((TextAlignment) object0).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    @NotNull
    public final String toString() {
        return toStringImpl(value);
    }
}
