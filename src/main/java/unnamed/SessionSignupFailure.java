/*
 * Attribute set named session.signup.failed with a shared INSTANCE. equals accepts any
 * SessionSignupFailure, whatever name it was built with, so a constant hashCode stays consistent;
 * toString gives the class name, not the attribute name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SessionSignupFailure extends NamedAttributes {

    @NotNull
    public static final SessionSignupFailure INSTANCE = new SessionSignupFailure("session.signup.failed");

    public SessionSignupFailure(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof SessionSignupFailure) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1297278666;
    }

    @Override
    @NotNull
    public final String toString() {
        return "SessionSignupFailure";
    }
}
