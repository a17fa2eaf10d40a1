package unnamed

/**
 * Carries only a message; no cause is passed to BaseException.
 */
class MessageException(message: String) : BaseException(message)
