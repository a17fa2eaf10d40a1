/*
 * Holds one conversation event that carries a list of choice inputs, with its id, creation time,
 * conversation and creator.
 */
package unnamed

import java.time.ZonedDateTime

data class ChoiceInputMessage2(
    val id: Int,
    val created: ZonedDateTime,
    val conversationId: String,
    val createdBy: String,
    val choices: List<CarealotChoiceInput>,
) : ConversationEvent2 {

    /**
     * The printed name is CarealotChoiceInputMessage, not the class name.
     */
    override fun toString(): String =
        "CarealotChoiceInputMessage(id=$id, created=$created, conversationId=$conversationId, " +
            "createdBy=$createdBy, choices=$choices)"
}
