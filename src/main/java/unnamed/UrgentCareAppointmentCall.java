/*
 * A singleton event descriptor that hands a fixed name string to NamedAttributes. All instances of
 * this class compare equal and share a constant hash code. toString prints the class name, not the
 * event name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UrgentCareAppointmentCall
extends NamedAttributes {
    @NotNull
    public static final UrgentCareAppointmentCall INSTANCE = new UrgentCareAppointmentCall("urgent_care.clinic.phone_urgent_appointment_pressed");

    public UrgentCareAppointmentCall(final String name) {
        super(name);
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // Only the type is compared, so two instances built with different names are still equal.
        if (!(object instanceof UrgentCareAppointmentCall)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1355885213;
    }

    @Override
    @NotNull
    public final String toString() {
        return "UrgentCareAppointmentCall";
    }
}
