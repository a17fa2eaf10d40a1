package unnamed

/**
 * A Result taken apart for a `when`: the value of a success, or the error of a failure.
 */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()

    data class Failure(val error: Throwable) : Outcome<Nothing>()
}
