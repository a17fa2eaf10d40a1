package unnamed

import java.text.ParseException

/**
 * A socket frame that could not be read as a chat message; errorOffset is where reading stopped.
 */
class MessageParseException(message: String, errorOffset: Int = 0) : ParseException(message, errorOffset)
