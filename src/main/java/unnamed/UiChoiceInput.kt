package unnamed

/**
 * Holds one choice's text, id, parent id and an optional callback.
 */
public data class UiChoiceInput(
	val text: String,
	val choiceId: String,
	val parentId: Int,
	val customCallback: (() -> Unit)? = null
)
