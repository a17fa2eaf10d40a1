package unnamed

import java.time.ZonedDateTime

/**
 * The equality and toString that the data class generates include all ten properties, private ones
 * too.
 */
data class AssignmentChange(
    private val lastAssignedStaffId: String?,
    private val assignedStaffId: String?,
    private val type: AssignmentState,
    private val language: String?,
    private val queueName: String?,
    private val postponedUntil: ZonedDateTime?,
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
) : Message2, ConversationItem
