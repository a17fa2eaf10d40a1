/*
 * Analytics event for the urgent appointment promotion tap. It is sent under a fixed name with one
 * attribute that records whether the listing wall was presented.
 */
package unnamed;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

// Analytics
public final class UrgentCareAppointmentClickEvent extends NamedAttributes {
    public final boolean userListed;

    public UrgentCareAppointmentClickEvent(boolean p0) {
        super("home.promotions.urgent_appointment_pressed", MapUtils.mapOf(new Pair("was_listing_wall_presented", Boolean.valueOf(p0))));
        userListed = p0;
    }

    public final boolean equals(Object p0) {
        if (this == p0) return true;
        if (!(p0 instanceof UrgentCareAppointmentClickEvent)) return false;

        UrgentCareAppointmentClickEvent urgentEvent = (UrgentCareAppointmentClickEvent) p0;
        // Only the flag is compared, since the event name and attribute key are constants;
        // hashCode likewise hashes just the flag.
        return userListed == urgentEvent.userListed;
    }

    public final int hashCode() {
        return Boolean.hashCode(userListed);
    }

    @NotNull
    public final String toString() {
        return new StringBuilder("UrgentCareAppointmentClick(isUserListed=").append(userListed).append(")").toString();
    }
}
