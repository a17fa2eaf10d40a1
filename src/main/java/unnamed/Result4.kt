/*
 * Outcome of an operation: either success or a captured throwable.
 */
package unnamed

sealed class Result4 {
    data class Error(val error: Throwable) : Result4()
    data object Success : Result4()
}
