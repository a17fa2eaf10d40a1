package unnamed

/**
 * How a booking card opens: a conversational booking opens its conversation, a numeric one has
 * only its booking id.
 */
enum class BookingType {
    CONVERSATIONAL,
    NUMERIC,
}
