/*
 * A value object for the account-removal-requested session attribute, with one shared
 * REMOVAL_REQUESTED instance built from its dotted attribute name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AccountRemovalRequested extends NamedAttributes {

    @NotNull
    public static final AccountRemovalRequested REMOVAL_REQUESTED = new AccountRemovalRequested("session.account.removal_requested");

    public AccountRemovalRequested(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        // Any two instances are equal whatever name they were built with, which is why hashCode
        // returns one fixed constant.
        return this == other || (other instanceof AccountRemovalRequested);
    }

    @Override
    public final int hashCode() {
        return -1229872985;
    }

    @Override
    @NotNull
    public final String toString() {
        return "SessionAccountRemovalRequested";
    }
}
