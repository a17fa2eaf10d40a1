package unnamed

/**
 * An error the legacy chat screen shows, with the failure behind it.
 */
data class ChatError(val error: Throwable)
