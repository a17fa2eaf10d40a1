package unnamed

import java.time.ZonedDateTime

class ConversationInfo2(
  override val sequence : Int,
  override val conversationId : String,
  override val createdBy : String,
  override val created : ZonedDateTime,
  val flagged : Boolean,
) : ConversationItem {
  /**
   * The same item type for every instance, whatever flagged holds.
   */
  override val itemType: Int get() = 10
}
