/*
 * Immutable record of one text message posted in a conversation, with its author and creation
 * time.
 */
package unnamed

import java.time.ZonedDateTime

data class CarealotTextMessage(
  val id: Int,
  val created: ZonedDateTime,
  val conversationId: String,
  val createdBy: String,
  val text: String,
): ConversationEvent2
