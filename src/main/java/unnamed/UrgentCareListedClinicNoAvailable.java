/*
 * Provides one shared named-attributes value built with a fixed key string. Equality, hashing and
 * text depend only on the type, so any two instances compare equal.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UrgentCareListedClinicNoAvailable extends NamedAttributes {
    @NotNull
    public static final UrgentCareListedClinicNoAvailable INSTANCE = new UrgentCareListedClinicNoAvailable("urgent_care.clinic.no_enlisted_clinic_available_time_shown");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UrgentCareListedClinicNoAvailable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant to match equals, which treats all instances as equal.
        return -1129053245;
    }

    @Override
    @NotNull
    public final String toString() {
        return "UrgentCareListedClinicNoAvailable";
    }

    public UrgentCareListedClinicNoAvailable(String str) {
        super(str);
    }
}
