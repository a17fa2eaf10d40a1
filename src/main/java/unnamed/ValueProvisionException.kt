package unnamed

/** Thrown by ThrowingValueProvider in place of a value; carries only its message. */
class ValueProvisionException(message: String) : RuntimeException(message)
