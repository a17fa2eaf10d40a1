/*
 * The outcome of a request: either a success singleton or an error carrying its Throwable, each
 * with a short toString such as "Success".
 */
package unnamed

sealed class RequestResult {
    data object RequestResultSuccess : RequestResult() {
        override fun toString(): String {
            return "Success"
        }
    }

    data class RequestResultError(val error: Throwable) : RequestResult() {
        override fun toString(): String {
            return "Error(error=$error)"
        }
    }
}
