/*
 * A NamedAttributes singleton created with the name session.login.failed. Its toString, equals and
 * hashCode treat every SessionLoginFailed as one value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SessionLoginFailed extends NamedAttributes {
    @NotNull
    public static final SessionLoginFailed instance = new SessionLoginFailed("session.login.failed");

    @Override
    @NotNull
    public final String toString() {
        return "SessionLoginFailed";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any SessionLoginFailed counts as equal, which matches the fixed hash below.
        if (!(other instanceof SessionLoginFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 539554942;
    }

    public SessionLoginFailed(String name) {
        super(name);
    }
}
