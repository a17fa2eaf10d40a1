/*
 * A chat system message with text, id, conversation, creation time and creator, shown with view
 * type 1. Its "active" state is the same as whether its date is shown. Equality and hashing use
 * all six constructor properties.
 */
package unnamed

import java.time.ZonedDateTime

public class ViewSystemMessage(public val text: UiText, public override val id: Int, public override val conversationId: String, public var isDateShown: Boolean, public override val created: ZonedDateTime, public override val createdBy: String) : BaseMessage() {
  /**
   * Not part of equals or hashCode, so it has no effect on comparisons.
   */
  override val viewType: Int = 1
  /**
   * This short form sets id to 0 and starts with isDateShown false, so the date is hidden.
   */
  public constructor(text: ResourceText, conversationId: String, created: ZonedDateTime) : this(text, 0, conversationId, false, created, "")

  /**
   * The active flag and isDateShown are one value, so setActive also changes equality and the hash
   * code.
   */
  public override fun isActive(): Boolean = isDateShown

  public override fun setActive(value: Boolean) {
    isDateShown = value
  }

  /**
   * Each of the six constructor properties must match, isDateShown included, so one message with
   * its date shown and one without are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ViewSystemMessage) {
      return false
    }
    val message: ViewSystemMessage = other
    val otherText: UiText = message.text
    if (text != otherText) {
      return false
    }
    if (id != message.id) {
      return false
    }
    if (conversationId != message.conversationId) {
      return false
    }
    if (isDateShown != message.isDateShown) {
      return false
    }
    if (created != message.created) {
      return false
    }
    if (createdBy != message.createdBy) {
      return false
    }
    return true
  }

  /**
   * Uses the same six properties as equals, combined with the usual multiplier 31, so equal
   * messages get equal hashes.
   */
  public override fun hashCode(): Int {
    var result = text.hashCode()
    result = 31 * result + id
    result = 31 * result + conversationId.hashCode()
    result = 31 * result + isDateShown.hashCode()
    result = 31 * result + created.hashCode()
    result = 31 * result + createdBy.hashCode()
    return result
  }

  public override fun toString(): String =
    "ViewSystemMessage(text=$text, id=$id, conversationId=$conversationId, isDateShown=$isDateShown, created=$created, createdBy=$createdBy)"
}
