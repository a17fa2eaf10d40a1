/*
 * Holds the values shown for one clinic, keeping the closest-slot text as UiText beside a separate
 * flag.
 */
package unnamed

import se.elnefen.booking.models.AppointmentSource

data class CollabodocClinic(
    val key: String,
    val clinicId: String,
    val clinicName: String,
    val clinicAddress: String,
    val unitName: String,
    val closestTimeSlotText: UiText,
    val hasClosestSlot: Boolean,
    val appointmentSource: AppointmentSource,
)
