package unnamed

class MessageParseException(message: String) : Exception(message)
