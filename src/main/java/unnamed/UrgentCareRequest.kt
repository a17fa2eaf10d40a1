package unnamed

import java.time.ZonedDateTime

/** A chat booking with its staff member, as mapped by mapBookings. */
data class UrgentCareRequest(
    val bookingId: String,
    val avatarUrl: String?,
    val name: String,
    val roleName: String,
    val conversationId: String,
    val status: AppointmentFilter,
    val canReply: Boolean,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val clinicId: String?,
    val isEditable: ZonedDateTime?,
)
