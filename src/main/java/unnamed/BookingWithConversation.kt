/*
 * Pairs a booking Prescription with its conversation, which may be absent.
 */
package unnamed

data class BookingWithConversation(
  val booking: Prescription,
  val conversation: ItemData?,
)
