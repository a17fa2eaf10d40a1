/*
 * Groups the urgent care and type-ahead settings, and both are required when decoding because
 * neither has a default.
 */
package se.elnefen.models

import kotlinx.serialization.Serializable

@Serializable
data class Features(
    val urgentCare: UrgentCare,
    val typeAhead: TypeAhead
)
