/*
 * Holds one Throwable; equality and hashing follow that error.
 */
package unnamed

data class FailedToLoadChildren(
    val error: Throwable
)
