/*
 * Holds a reply to a choice for kotlinx serialization, with snake_case keys and a type field that
 * defaults to choice.reply.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChoiceReply(
    @SerialName("choice_id")
    val choiceId: String,
    @SerialName("parent_id")
    val parentId: Int,
    @SerialName("type")
    val type: String = "choice.reply",
    @SerialName("widget_level")
    val widgetLevel: Int
) {
    /**
     * Lets callers pass widgetLevel third by position without naming it; type is always set to
     * choice.reply.
     */
    constructor(
        choiceId: String,
        parentId: Int,
        widgetLevel: Int
    ) : this( choiceId, parentId, "choice.reply", widgetLevel)

}
