package unnamed

import kotlinx.serialization.SerializationException as BaseException

/**
 * Carries only a message; no cause is passed to BaseException.
 */
class MessageException(message: String) : BaseException(message)
