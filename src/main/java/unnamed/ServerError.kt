package unnamed

/**
 * A structured error the server sent in an error body: its message, its code (e.g.
 * "business_hours.closed"), its details and the HTTP status code.
 */
class ServerError(
    message: String,
    val errorCode: String,
    val details: Map<String, Any>?,
    val statusCode: Int,
    cause: Throwable? = null,
) : Exception(message, cause)
