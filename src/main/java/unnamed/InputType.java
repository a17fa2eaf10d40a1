/*
 * Wraps an int code as a value type that is equal and hashed by that code; toString names 1 Touch,
 * 2 Keyboard and any other code Error.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@InlineValue
public final class InputType {
    public final int value;

    public InputType(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof InputType) && this.value == ((InputType) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    @NotNull
    public final String toString() {
        int i = this.value;
        return i == 1 ? "Touch" : i == 2 ? "Keyboard" : "Error";
    }
}
