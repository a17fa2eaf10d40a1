package unnamed

import java.time.ZonedDateTime

data class LocalMultipleChoiceMessage(
  private val parentId: Int,
  private val choiceIds: List<String>,
  private val localId: String,
  override val conversationId: String,
  private var sendingFailed: Boolean = false,
  override val created: ZonedDateTime,
  override val createdBy: String = "",
  private var isDateShown: Boolean = false
) : SelectableItem() {
  /**
   * Fixed at 12 for every instance.
   */
  public override val choiceLimit: Int = 12

  /**
   * Selection is stored in sendingFailed, so selecting makes isSendingFailed return true.
   */
  override fun setSelected(selected: Boolean) {
    sendingFailed = selected
  }

  /**
   * Backed by isDateShown, so reading and writing active uses that flag.
   */
  override var active: Boolean
    get() = isDateShown
    set(value) {
      isDateShown = value
    }
  override val label: String
    get() = localId
  override val isSendingFailed: Boolean
    get() = sendingFailed
}
