/*
 * Holds one bookable time, serialized under the key timeSlot; ZonedDateTime needs a contextual
 * serializer registered with the format.
 */
package se.elnefen.urgentcare.models

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeSlot(
    @SerialName("timeSlot")
    @Contextual val slot: ZonedDateTime
)
