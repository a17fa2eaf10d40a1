package unnamed

import java.time.ZonedDateTime
import se.elnefen.booking.models.AppointmentSource
import se.elnefen.booking.models.AppointmentStatus
import se.elnefen.booking.models.AppointmentUrgentCareMetaData

/**
 * One appointment as the urgent-care detail screen reads it: the booking fields and the decoded
 * urgent-care unit of its metadata, when there is one.
 */
data class AppointmentWithSource(
    val text: String?,
    val unit: AppointmentUrgentCareMetaData?,
    val clinicId: String,
    val clinicName: String,
    val start: ZonedDateTime?,
    val end: ZonedDateTime?,
    val status: AppointmentStatus,
    val clinicianName: String?,
    val labelText: String,
    val id: String,
    val source: AppointmentSource,
    val lightEmergency: Boolean,
)
