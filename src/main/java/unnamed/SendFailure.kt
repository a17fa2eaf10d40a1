package unnamed

/**
 * Sending the message with the local id [localId] failed; the chat marks that entry as failed.
 */
class SendFailure(
    val localId: String,
    message: String,
    cause: Throwable
) : Exception(message, cause)
