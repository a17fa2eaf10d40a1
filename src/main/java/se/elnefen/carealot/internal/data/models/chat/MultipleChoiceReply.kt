/*
 * Serializable chat reply listing the chosen option ids for a parent message at a widget level.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Field type defaults to multiplechoice.reply and is omitted unless defaults are encoded.
 */
@Serializable
data class MultipleChoiceReply(
    @SerialName("choice_ids") val choiceIds: List<String>,
    @SerialName("parent_id") val parentId: Int,
    val type: String = "multiplechoice.reply",
    @SerialName("widget_level") val widgetLevel: Int,
)
