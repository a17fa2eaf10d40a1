/*
 * Named attribute with one fixed key and a shared INSTANCE. Equality, hash code and string form
 * ignore the name, so every instance behaves as the same value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class BottomBarNavigateMyClinic extends NamedAttributes {
    @NotNull
    public static final BottomBarNavigateMyClinic INSTANCE = new BottomBarNavigateMyClinic("home.nav_bar.my_clinic_pressed");

    public BottomBarNavigateMyClinic(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on the type, so two instances built with different names are still
        // equal.
        return this == o || (o instanceof BottomBarNavigateMyClinic);
    }

    @Override
    public int hashCode() {
        // The hash is a constant, which keeps it consistent with the type-only equals.
        return -618799969;
    }

    @Override
    @NotNull
    public String toString() {
        return "BottomBarNavigateMyClinic";
    }
}
