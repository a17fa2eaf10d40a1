/*
 * Pairs an urgent care booking with its optional conversation; constructed only inside this
 * module.
 */
package unnamed

data class CarealotBookingWithConversation internal constructor(
    val booking: UrgentCareRequest,
    val conversation: CarealotConversation?,
)
