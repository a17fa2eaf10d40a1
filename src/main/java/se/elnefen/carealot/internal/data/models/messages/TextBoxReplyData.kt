/*
 * Text-box reply payload pairing the reply text with its parent_id, an integer.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TextBoxReplyData(
    @SerialName("parent_id")
    val parentId: Int,
    val text: String
)
