/*
 * Undo payload holding a list of integers under the serial key undone_messages.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UndoData(
    @SerialName("undone_messages")
    val undoneMessages: List<Int>
)
