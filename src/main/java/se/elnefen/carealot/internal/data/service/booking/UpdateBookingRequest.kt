/*
 * Request body with a start time and nullable staff_id; encoding start needs a contextual
 * ZonedDateTime serializer.
 */
package se.elnefen.carealot.internal.data.service.booking

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateBookingRequest(
  @Contextual val start: ZonedDateTime,
  @SerialName("staff_id") val staffId: String?
)
