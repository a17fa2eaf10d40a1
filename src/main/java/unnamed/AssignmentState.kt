package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Who a conversation is assigned to; also the role of a staff profile ("bot", "staff").
 */
@Serializable
enum class AssignmentState {
    @SerialName("bot")
    BOT,

    @SerialName("staff")
    STAFF,

    @SerialName("unassigned")
    UNASSIGNED
}
