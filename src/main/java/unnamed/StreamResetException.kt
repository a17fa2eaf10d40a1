package unnamed

import java.io.IOException

/**
 * The error code is kept as a field and repeated in the message.
 */
class StreamResetException(@JvmField val errorCode: ErrorCode) :
  IOException("stream was reset: $errorCode")
