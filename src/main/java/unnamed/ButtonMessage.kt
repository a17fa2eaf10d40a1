package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.models.chat.ButtonMessageAction

/**
 * A bot action button: its label, the optional event and the action run when it is pressed.
 */
data class ButtonMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    private val label: String,
    val event: String?,
    val action: ButtonMessageAction,
) : Message2, ConversationItem {
    /** The button's label, in place of the author. */
    override fun getLabel(): String = label
}
