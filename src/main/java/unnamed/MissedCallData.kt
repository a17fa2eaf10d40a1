/*
 * Holds one missed call: its conversation, its date as an unparsed string and its creator's ID.
 */
package unnamed

data class MissedCallData(
    val conversationId: String,
    val missedCallDate: String,
    val createdById: String,
)
