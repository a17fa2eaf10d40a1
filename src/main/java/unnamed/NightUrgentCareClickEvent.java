/*
 * Named event built with a single boolean attribute; equals, hashCode and toString all depend only
 * on that flag, so two instances with the same flag compare equal.
 */
package unnamed;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class NightUrgentCareClickEvent extends NamedAttributes {
    public final boolean isUserListed;

    public NightUrgentCareClickEvent(boolean isUserListed) {
        // The flag lives both in the attribute map passed to NamedAttributes and in isUserListed,
        // which equality uses.
        super("home.promotions.night_urgent_appointment_pressed", MapUtils.mapOf(new Pair<>("was_listing_wall_presented", Boolean.valueOf(isUserListed))));
        this.isUserListed = isUserListed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NightUrgentCareClickEvent)) {
            return false;
        }
        return this.isUserListed == ((NightUrgentCareClickEvent) obj).isUserListed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isUserListed);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("NightUrgentCareAppointmentClick(isUserListed=");
        sb.append(this.isUserListed);
        sb.append(")");
        return sb.toString();
    }
}
