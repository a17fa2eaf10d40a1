/*
 * Singleton NamedAttributes entry carrying a fixed key string. Equality is by type alone, so any
 * two instances are equal, which matches the constant hashCode. toString returns the class name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HomeTurnOnNotifications extends NamedAttributes {

    @NotNull
    public static final HomeTurnOnNotifications INSTANCE = new HomeTurnOnNotifications("home.warning_banner.turn_on_notif_shown");

    public HomeTurnOnNotifications(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HomeTurnOnNotifications);
    }

    @Override
    public final int hashCode() {
        return -711872385;
    }

    @Override
    @NotNull
    public final String toString() {
        return "HomeTurnOnNotifications";
    }
}
