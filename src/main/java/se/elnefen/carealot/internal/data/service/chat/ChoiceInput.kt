package se.elnefen.carealot.internal.data.service.chat

/** One option of a bot's choice input: its key (the choice id sent back), its title, and an optional icon. */
data class ChoiceInput(
    val key: String,
    val title: String,
    val icon: String?
)
