package unnamed

/**
 * Which appointments a list shows: booked, cancelled or past (one per booking status).
 */
enum class AppointmentFilter {
    BOOKED,
    CANCELLED,
    PAST
}
