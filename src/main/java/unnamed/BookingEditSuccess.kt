/*
 * Passes booking.edit.success and a one-entry conversation_id map to NamedAttributes; toString
 * prints only the id.
 */
package unnamed

internal data class BookingEditSuccess(val conversationId: String) : NamedAttributes(
    "booking.edit.success",
    mapOf(
        "conversation_id" to conversationId,
    ),
) {

    override fun toString(): String = "BookingEditSuccess(conversationId=$conversationId)"
}
