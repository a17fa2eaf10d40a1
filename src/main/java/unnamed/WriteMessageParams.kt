/*
 * Immutable data class whose equality and copy cover all six fields.
 */
package unnamed

data class WriteMessageParams(
    val path: String,
    val conversationId: String,
    val aspectRatio: Float,
    val localId: String,
    val key: String,
    val uploadUrl: String,
)
