/*
 * Holds the payload of a multiple-choice reply, read from the snake_case keys parent_id and
 * choice_ids. Both are required when decoding because neither has a default.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MultipleChoiceReplyData(
    @SerialName("parent_id") val parentId: Int,
    @SerialName("choice_ids") val choiceIds: List<String>
)
