package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.models.chat.ButtonMessageAction

/**
 * A bot button as a chat row: its label, whether it was picked, the action it runs and its text.
 * The list has no holder of its own for it, so it takes the default row type.
 */
data class ButtonReplyMessage(
    override val id: Int,
    override val parentId: Int,
    override val created: ZonedDateTime,
    val label: String,
    val selected: Boolean,
    val action: ButtonMessageAction,
    val text: String?,
    override val conversationId: String,
) : ChatMessageState, ChatItem {
    override val viewType: Int
        get() = 0
}
