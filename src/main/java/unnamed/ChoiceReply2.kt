package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

/**
 * The row of a bot's choice input. Once the user picks an option it holds the picked choice and the
 * localId of its send, so a failed send can be flagged and resent from here.
 */
class ChoiceReply2(
    override val id: Int,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
    val inputOptions: List<ChoiceInput>,
    var isDelayed: Boolean
) : SelectableItem(), ExpandableItem {
    var choiceId: String? = null
    var choiceInput: ChoiceInput? = null
    override var isDateShown: Boolean = false
    override var sendingFailed: Boolean = false
    override var localId: String = ""
    override var undoFailed: Boolean = false
    override val viewType: Int = 9
}
