/*
 * Holds the fields for requesting a booking: start, staff_id, filter and conversation_id. Because
 * start is @Contextual, the Json instance must have a ZonedDateTime serializer registered.
 */
package se.elnefen.carealot.internal.data.service.booking

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingRequest(
    @Contextual val start: ZonedDateTime,
    @SerialName("staff_id") val staffId: String?,
    val filter: String,
    @SerialName("conversation_id") val conversationId: String
)
