/*
 * Defines a patient set-speaker call event that passes its speaker_state attribute to
 * NamedAttributes, with value equality based only on speakerState.
 */
package unnamed

class ConversationPatientSetSpeaker(val speakerState: String) : NamedAttributes(
    "conversation.call.patient_set_speaker",
    mapOf(
        "speaker_state" to speakerState
    )
) {
    /**
     * Comparing speakerState alone is enough because the base name is constant and the attribute
     * map is built from speakerState.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationPatientSetSpeaker) return false

        if (speakerState != other.speakerState) return false

        return true
    }

    override fun hashCode(): Int {
        return speakerState.hashCode()
    }

    override fun toString(): String {
        return "ConversationPatientSetSpeaker(speakerState=$speakerState)"
    }
}
