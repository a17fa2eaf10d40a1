package unnamed

/**
 * Result wrapper for handling success and failure cases
 *
 * @param T the type of the value in case of success
 */
sealed class Result2<out T> {
    /**
     * Success case
     *
     * @property value the value
     * @constructor Create [Success] instance
     */
    class Success<out T>(
        val value: T
    ) : Result2<T>() {
        /**
         * The same value, under the name part of the callers use.
         */
        val data: T get() = value
    }

    /**
     * Failure case
     *
     * @property message error message
     * @property error underlying error
     * @constructor Create [Failure] instance
     */
    class Failure(
        val message: String = "",
        val error: Throwable = Exception()
    ) : Result2<Nothing>() {
        /**
         * The same underlying error, under the name part of the callers use.
         */
        val exception: Throwable get() = error
    }

    /**
     * Failure shows only its error, and message is left out. A default Failure has an empty
     * message and a fresh Exception.
     */
    override fun toString(): String =
        when (this) {
            is Success -> "Success [value=$value]"

            is Failure -> "Failure [error=$error]"
        }
}
