package unnamed

/**
 * The result of a call: its value, or the error it failed with.
 */
sealed class CallResult<out T> {
    data class Success<out T>(val value: T) : CallResult<T>()

    data class Failure(val error: Throwable) : CallResult<Nothing>()
}
