/*
 * Declares the event "booking.edit_booking.confirmed", whose one attribute is the conversation id,
 * keyed "conversation_id".
 */
package unnamed

public data class BookingEditConfirmed(
  public val conversationId: String,
) : NamedAttributes(
  "booking.edit_booking.confirmed",
  MapUtils.createMap(
    "conversation_id" to conversationId,
  ),
)
