/*
 * A chat message offering a list of choice inputs; its display delay starts enabled with a delay
 * of 0, and disableDelay switches it off.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

data class ChoiceInputMessage(
  override val id: Int,
  override val created: ZonedDateTime,
  override val conversationId: String,
  override val createdBy: String,
  override var delayEnabled: Boolean = true,
  override var delay: Long = 0L,
  val list: List<ChoiceInput>
) : Message2, DelayedMessage, ConversationItem {
  /**
   * Only clears the flag; delay keeps its value.
   */
  override fun disableDelay() {
    delayEnabled = false
  }
}
