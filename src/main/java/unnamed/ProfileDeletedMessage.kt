package unnamed

import java.time.ZonedDateTime

/**
 * A profile of the patient was deleted on the server.
 */
data class ProfileDeletedMessage(
    val profileId: String,
    val patientId: String,
) : Timestamped {
    private val timestamp: ZonedDateTime = ZonedDateTime.now()
    override fun getLabel(): String = "System"
    override fun getTimestamp(): ZonedDateTime = timestamp
    override fun getTag(): String = "empty message conversation_id"
}
