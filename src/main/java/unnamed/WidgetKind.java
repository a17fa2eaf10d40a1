/*
 * Int-backed widget kind with value equality and readable names.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@InlineValue
public final class WidgetKind {
    public final int kind;

    public WidgetKind(int i) {
        this.kind = i;
    }

    /**
     * Plain int comparison used by toString.
     */
    public static final boolean isSame(int i, int i2) {
        return i == i2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another WidgetKind with the same int; hashCode uses the same int.
        boolean isWidgetKind = obj instanceof WidgetKind;
        boolean result = false;
        if (isWidgetKind) {
            int otherKind = ((WidgetKind) obj).kind;
            if (this.kind == otherKind) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.kind);
    }

    @Override
    @NotNull
    public final String toString() {
        int i = this.kind;
        // Maps 0 through 6 to names in order, so 3 gives RadioButton. Any other int, including
        // negatives, gives Unknown.
        return isSame(i, 0) ? "Button"
                : isSame(i, 1) ? "Checkbox"
                : isSame(i, 2) ? "Switch"
                : isSame(i, 3) ? "RadioButton"
                : isSame(i, 4) ? "Tab" : isSame(i, 5) ? "Image" : isSame(i, 6) ? "DropdownList" : "Unknown";
    }
}
