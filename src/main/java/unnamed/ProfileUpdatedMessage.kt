/*
 * A Timestamped message labelled System that carries a profile id and a patient id.
 */
package unnamed

import java.time.ZonedDateTime

data class ProfileUpdatedMessage(
    val profileId: String,
    val patientId: String,
) : Timestamped {
    override fun getLabel(): String = "System"
    /**
     * This is declared in the body, so equals and hashCode ignore it, and copy() records a new
     * time.
     */
    private val timestamp = ZonedDateTime.now()
    override fun getTimestamp(): ZonedDateTime = timestamp
    override fun getTag(): String = "empty message conversation_id"
}
