package unnamed

/**
 * The id of a draft the chat sends when a conversation starts from it.
 */
data class DraftId(val value: Int)
