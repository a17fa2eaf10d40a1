package unnamed

import java.time.ZonedDateTime

/**
 * The equality and toString that the data class generates include all ten properties, private ones
 * too.
 */
data class AssignmentChange(
    private val lastAssignedStaffId: String?,
    val assignedStaffId: String?,
    val type: AssignmentState,
    private val language: String?,
    val queueName: String?,
    val postponedUntil: ZonedDateTime?,
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
) : Message2, ConversationItem {
    /**
     * True while the assignment postpones the conversation to a time still ahead.
     */
    fun isPassed(): Boolean = postponedUntil != null && isInFuture(postponedUntil)
}
