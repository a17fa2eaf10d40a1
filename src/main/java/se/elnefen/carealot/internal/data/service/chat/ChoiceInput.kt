package se.elnefen.carealot.internal.data.service.chat

/**
 * One option of a bot's choice input: its key (the choice id sent back), its title, and an optional
 * icon. An option with a customCallback runs it instead of sending the choice.
 */
data class ChoiceInput(
    val key: String,
    val title: String,
    val icon: String?,
    val customCallback: (() -> Unit)? = null
)
