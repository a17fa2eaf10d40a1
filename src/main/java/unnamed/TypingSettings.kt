package unnamed

/**
 * How long a bot's reply is shown as being typed: its words at wordsPerMinute, never less than
 * minimumDelay milliseconds.
 */
data class TypingSettings(
    val wordsPerMinute: Int,
    val minimumDelay: Long,
)
