/*
 * Wraps an IME action code as a value. Equality and hash use only the int, and toString maps codes
 * -1 through 7 to names such as Unspecified, Go or Done.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@KotlinMetadata
public final class ImeAction {
    public final int value;

    public ImeAction(int value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof ImeAction) && this.value == ((ImeAction) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    @NotNull
    public final String toString() {
        return nameOf(this.value);
    }

    public static final boolean isSame(int i, int i2) {
        return i == i2;
    }

    @NotNull
    public static String nameOf(int i) {
        // Any code outside -1 to 7 prints as Invalid; for example, 8 fails every comparison.
        return isSame(i, -1) ? "Unspecified" : isSame(i, 0) ? "None" : isSame(i, 1) ? "Default" : isSame(i, 2) ? "Go" : isSame(i, 3) ? "Search" : isSame(i, 4) ? "Send" : isSame(i, 5) ? "Previous" : isSame(i, 6) ? "Next" : isSame(i, 7) ? "Done" : "Invalid";
    }
}
