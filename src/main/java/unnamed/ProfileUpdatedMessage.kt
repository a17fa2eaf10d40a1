package unnamed

import java.time.ZonedDateTime

data class ProfileUpdatedMessage(
    val profileId: String,
    val patientId: String,
) : Timestamped {
    override val sender = "System"
    /**
     * Set at construction and excluded from equals, so every copy gets a fresh time.
     */
    override val timestamp = ZonedDateTime.now()
    override val tag = "empty message conversation_id"
}
