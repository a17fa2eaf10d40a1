package unnamed

/**
 * One option of a bot's choice question as the chat rows draw it: the message it belongs to, its
 * text, its id (the choice key sent back) and the callback an option runs instead of being sent.
 */
data class ChoiceViewData(
    val messageId: Int,
    val text: String,
    val id: String,
    val customCallback: (() -> Unit)?,
)
