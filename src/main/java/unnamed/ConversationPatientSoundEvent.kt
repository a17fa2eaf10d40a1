/*
 * Named attribute event holding one sound_state value; toString prints only that value.
 */
package unnamed

data class ConversationPatientSoundEvent(
    val soundState: String
) : NamedAttributes(
    "conversation.call.patient_sound",
    mapOf("sound_state" to soundState)
) {
    override fun toString(): String = "ConversationPatientSound(soundState=$soundState)"
}
