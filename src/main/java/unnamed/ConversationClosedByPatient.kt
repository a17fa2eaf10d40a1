/*
 * Records a patient closing a chat conversation as a named event, passing each constructor value
 * into its attribute map under fixed keys, null category name or closure reason included.
 */
package unnamed

data class ConversationClosedByPatient(
    val categoryId: Int,
    val conversationId: String,
    val categoryName: String?,
    val conversationStatus: String,
    val closureReason: String?
) : NamedAttributes(
    "conversation.chat.closed_by_patient",
    mapOf(
        "category_id" to categoryId,
        "conversation_id" to conversationId,
        "category_name" to categoryName,
        "conversation_status" to conversationStatus,
        "closure_reason" to closureReason
    )
)
