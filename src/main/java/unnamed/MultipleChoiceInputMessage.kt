/*
 * A chat message carrying a list of choice inputs. Its display delay is on by default, and
 * disableDelay turns it off by clearing the mutable flag.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

data class MultipleChoiceInputMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    override var delayEnabled: Boolean = true,
    override var delay: Long = 0L,
    val list: List<ChoiceInput>,
) : Message2, DelayedMessage, ConversationItem {

    override fun disableDelay() {
        delayEnabled = false
    }
}
