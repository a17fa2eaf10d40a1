package unnamed

import java.time.ZonedDateTime

class ConversationStateChange /**
 * Constructs a new conversation state change.
 */
(
    val id: Int,
    /**
    * Gets the state.
    *
    * @return The state.
    */
    val state: ConversationState,
    /**
    * Gets the conversation id.
    *
    * @return The conversation id.
    */
    val conversationId: String,
    /**
    * Gets the identification of whoever created the change.
    *
    * @return The identification.
    */
    val createdBy: String,
    /**
    * Gets the creation date.
    *
    * @return The creation date.
    */
    val created: ZonedDateTime,
) : ConversationEvent2 {
	/**
     * Determines whether some other [Any] is equal to this instance.
     *
     * @param other The object to compare with the current instance.
     * @return `true` if this instance and [other] are equal; otherwise, `false`.
     */
    override fun equals(other: Any?): Boolean {
        // Equal only when id, created, conversationId, createdBy and state all match.
        // ZonedDateTime equality also compares the zone, so the same instant in two zones is not
        // equal.
        return if (this === other) {
			true
		} else if (other !is ConversationStateChange) {
			false
		} else {
			val fw = other
            id == fw.id && created == fw.created && conversationId == fw.conversationId && createdBy == fw.createdBy && state == fw.state
        }
    }

    /**
     * Returns the hash code for this instance.
     *
     * @return A 32-bit signed [Int] hash code.
     */
    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal changes hash alike; each field is folded in
        // with a factor of 31.
        var result = id.hashCode()
        result = result * 31 + created.hashCode()
        result = result * 31 + conversationId.hashCode()
        result = result * 31 + createdBy.hashCode()
        result = result * 31 + state.hashCode()
        return result
    }
    override fun toString(): String {
        return "CarealotConversationStateChange(id=$id, created=$created, conversationId=$conversationId, createdBy=$createdBy, state=$state)"
    }

}
