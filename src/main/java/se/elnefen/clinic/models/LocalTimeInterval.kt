/*
 * Serializable start and end LocalTime pair; @Contextual means the serializers module must supply
 * a LocalTime serializer.
 */
package se.elnefen.clinic.models

import java.time.LocalTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class LocalTimeInterval(
    @Contextual
    val start: LocalTime,
    @Contextual
    val end: LocalTime
)
