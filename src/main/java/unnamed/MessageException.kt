package unnamed

import kotlinx.serialization.SerializationException

/**
 * Carries only a message; no cause is passed to SerializationException.
 */
class MessageException(message: String) : SerializationException(message)
