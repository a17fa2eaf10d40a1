/*
 * Singleton event that carries a fixed key string and passes it to NamedAttributes. Every instance
 * equals every other and all share one constant hash, while toString returns the class name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HomeRenewPrescriptionPressed extends NamedAttributes {
    @NotNull
    public static final HomeRenewPrescriptionPressed instance;

    static {
        // The event key is passed once to NamedAttributes through the shared instance.
        instance = new HomeRenewPrescriptionPressed("home.commonly_searched.prescription_pressed");
    }

    public HomeRenewPrescriptionPressed(String str) {
        super(str);
    }

    @Override
    @NotNull
    public final String toString() {
        return "HomeRenewPrescriptionPressed";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeRenewPrescriptionPressed)) {
            return false;
        }
        // Equality ignores the key, so an instance built with any other string still equals the
        // shared one.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode in line with equals, since all instances are equal.
        return 128419144;
    }
}
