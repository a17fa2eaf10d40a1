/*
 * Named event home.bookings.booking_pressed that carries a single is_upcoming attribute; its
 * equality, hash and debug text depend only on that flag.
 */
package unnamed;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class HomeBookingsBookingPressed extends NamedAttributes {

    public final boolean isUpcoming;

    public HomeBookingsBookingPressed(boolean isUpcoming) {
        // The flag goes both into the attribute map passed to NamedAttributes and into this
        // class's own field.
        super("home.bookings.booking_pressed", MapUtils.mapOf(new Pair<>("is_upcoming", Boolean.valueOf(isUpcoming))));
        this.isUpcoming = isUpcoming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeBookingsBookingPressed)) {
            return false;
        }
        // Superclass attributes are not compared, so two events are equal whenever their flags
        // match.
        return this.isUpcoming == ((HomeBookingsBookingPressed) obj).isUpcoming;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isUpcoming);
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("HomeBookingsBookingPressed(isUpcoming=").append(this.isUpcoming).append(")").toString();
    }
}
