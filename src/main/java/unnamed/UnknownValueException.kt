package unnamed

/** Thrown by ChatMessageMapper when a server value has no known mapping. */
class UnknownValueException(message: String) : Exception(message)
