package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Data of a "choice.reply" message: the choice picked for the input message parentId. */
@Serializable
data class ChoiceReplyData(
    @SerialName("parent_id") val parentId: Int,
    @SerialName("choice_id") val choiceId: String
)
