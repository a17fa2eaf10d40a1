/*
 * Serializable record of one clinic: its id, name, address, bookable time slots and booking URL.
 */
package se.elnefen.urgentcare.models

import kotlinx.serialization.Serializable

@Serializable
data class CollabodocEntity(
    val clinicId: String,
    val clinicName: String,
    val clinicAddress: String,
    val timeSlots: List<TimeSlot>,
    val bookingUrl: String
)
