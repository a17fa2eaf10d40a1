package unnamed

/**
 * How an urgent-care clinic unit takes bookings, mapped from the appointment's source (collabodoc
 * link, the 1177 site, a phone number, or an in-app booking).
 */
enum class BookingType2 {
    COLLABODOC_URL,
    WEB_1177,
    PHONE,
    BOOKING,
}
