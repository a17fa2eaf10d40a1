/*
 * Represents an outcome that is either a success with data or a failure carrying a throwable.
 */
package unnamed

sealed class Result3<out T> {
    data class Success<out T>(val data: T) : Result3<T>()
    data class Failure<out T>(val error: Throwable) : Result3<T>()
}
