/*
 * Organization subclass whose equals is true for the same instance and false for non-Organization
 * objects; toString reports clsId as null.
 */
package unnamed;

public final class OrganizationKey extends CrashReport.Session.Application.Organization {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReport.Session.Application.Organization) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "Organization{clsId=" + ((Object) null) + '}';
    }
}
