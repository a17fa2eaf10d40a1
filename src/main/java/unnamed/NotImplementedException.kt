package unnamed

/**
 * This exception is thrown when a feature is not implemented.
 *
 * @param message Exception message.
 */
class NotImplementedException(
    message: String = "An operation is not implemented."
): Error(message)
