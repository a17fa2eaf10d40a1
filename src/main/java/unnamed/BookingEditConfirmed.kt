package unnamed

/**
 * The conversation id is the only attribute attached to this fixed event name.
 */
public data class BookingEditConfirmed(
  public val conversationId: String,
) : NamedAttributes(
  "booking.edit_booking.confirmed",
  MapUtils.createMap(
    CrashTypeNames.pairOf(conversationId, "conversationId", "conversation_id", conversationId),
  ),
)
