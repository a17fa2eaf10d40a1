/*
 * Close leaves the list; OpenClinic carries the chosen clinic, its list type and its source.
 */
package unnamed

import se.elnefen.booking.models.AppointmentSource

/** One-off events UrgentCareViewModel sends to its screen. */
sealed class UrgentCareEvent {
    data object Close : UrgentCareEvent()
    data class OpenClinic(
        val clinicId: String,
        val clinicName: String,
        val actionType: UrgentCareActionType,
        val source: AppointmentSource,
    ) : UrgentCareEvent()
}
