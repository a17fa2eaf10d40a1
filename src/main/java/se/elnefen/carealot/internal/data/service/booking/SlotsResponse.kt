/*
 * Lists decoded slots and the next_start date, which may be null; LocalDate needs a contextually
 * registered serializer.
 */
package se.elnefen.carealot.internal.data.service.booking

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SlotsResponse(
  val slots: List<SlotsEntity>,
  @Contextual @SerialName("next_start") val nextStart: LocalDate?
)
