/*
 * A system message marking a profile created for a patient, timestamped when the instance is
 * built. Equality and hash use only profileId and patientId, so two instances built at different
 * times with the same ids are equal.
 */
package unnamed

import java.time.ZonedDateTime

class ProfileCreatedMessage(val profileId: String, val patientId: String) : Timestamped {
    /**
     * Captured once, so getTimestamp returns the same value on every call.
     */
    private val createdAt: ZonedDateTime = ZonedDateTime.now()
    val author: String = "System"
    val text: String = "empty message conversation_id"
    override fun getLabel(): String = author
    override fun getTimestamp(): ZonedDateTime = createdAt
    override fun getTag(): String = text


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileCreatedMessage) return false

        if (profileId != other.profileId) return false
        if (patientId != other.patientId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = profileId.hashCode()
        result = 31 * result + patientId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileCreatedMessage(profileId=$profileId, patientId=$patientId)"
    }
}
