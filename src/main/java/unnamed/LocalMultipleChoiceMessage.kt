/*
 * Multiple-choice item created locally in a conversation, referring to a parent by parentId and
 * holding the chosen ids, shown with view type 12.
 */
package unnamed

import java.time.ZonedDateTime

data class LocalMultipleChoiceMessage(
  val parentId: Int,
  private val choiceIds: List<String>,
  override val localId: String,
  override val conversationId: String,
  override var sendingFailed: Boolean = false,
  override val created: ZonedDateTime,
  override val createdBy: String = "",
  override var isDateShown: Boolean = false
) : SelectableItem() {
  public override val viewType: Int = 12

  /**
   * Writes the same sendingFailed flag that isSendingFailed reads, so selection and failure state
   * are one value.
   */
  fun setSelected(selected: Boolean) {
    sendingFailed = selected
  }

  /**
   * Returns localId, not any choice text.
   */
  val label: String
    get() = localId
  val isSendingFailed: Boolean
    get() = sendingFailed
}
