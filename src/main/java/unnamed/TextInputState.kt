package unnamed

/**
 * The legacy chat's text input: nothing shows before the chat is loaded; disabled input is only
 * prepared; a bot input sends long text and may bring a placeholder and a text to restore.
 */
data class TextInputState(
    val isChatLoaded: Boolean = false,
    val isEnabled: Boolean = false,
    val isBot: Boolean = false,
    val placeholder: String? = null,
    val text: String? = null,
)
