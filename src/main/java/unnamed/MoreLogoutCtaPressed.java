/*
 * Fixed event whose name, more.logout.cta_pressed, is handed to NamedAttributes. Any two instances
 * are equal whatever name they carry, hashCode is one constant to match, and toString gives the
 * class name rather than the event name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MoreLogoutCtaPressed extends NamedAttributes {
    @NotNull
    public static final MoreLogoutCtaPressed INSTANCE = new MoreLogoutCtaPressed("more.logout.cta_pressed");

    public MoreLogoutCtaPressed(String s) {
        super(s);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreLogoutCtaPressed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2097281791;
    }

    @Override
    @NotNull
    public final String toString() {
        return "MoreLogoutCtaPressed";
    }
}
