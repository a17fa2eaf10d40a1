package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

/**
 * Data-class equality covers the mutable delay fields, so equals and hashCode change after
 * setDelay or disableDelay. Delay starts at 0 and enabled.
 */
data class ChoiceInputMessage(
  private val id: Int,
  private val created: ZonedDateTime,
  private val conversationId: String,
  private val createdBy: String,
  private var delayEnabled: Boolean = true,
  private var delay: Long = 0L,
  private val list: List<ChoiceInput>
) : ChatMessage, DelayedMessage, ConversationItem {
  override fun setDelay(delay: Long) {
    this.delay = delay
  }

  override fun id(): Int = id
  override fun createdBy(): String = createdBy
  override fun created(): ZonedDateTime = created
  override fun conversationId(): String = conversationId
  override fun disableDelay() {
    delayEnabled = false
  }

  override fun delay(): Long = delay
  override fun isDelayEnabled(): Boolean = delayEnabled
}
