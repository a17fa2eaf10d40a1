/*
 * Holds optional user and device ids, both defaulting to null.
 */
package unnamed

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null
)
