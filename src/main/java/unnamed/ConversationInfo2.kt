/*
 * A booking list item for a conversation, carrying a flagged marker and reporting view type 10.
 */
package unnamed

import java.time.ZonedDateTime

class ConversationInfo2(
  override val id : Int,
  override val conversationId : String,
  override val createdBy : String,
  override val created : ZonedDateTime,
  val flagged : Boolean,
) : BookingItem {
  override val viewType: Int get() = 10
}
