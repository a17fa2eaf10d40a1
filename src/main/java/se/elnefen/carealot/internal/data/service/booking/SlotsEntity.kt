/*
 * A slot's start and end; decoding needs a ZonedDateTime serializer registered contextually.
 */
package se.elnefen.carealot.internal.data.service.booking

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class SlotsEntity(@Contextual val start: ZonedDateTime, @Contextual val end: ZonedDateTime)
