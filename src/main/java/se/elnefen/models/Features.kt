package se.elnefen.models

import kotlinx.serialization.Serializable as Serializable2

/**
 * Neither part has a default, so every instance carries both; equality compares them structurally.
 */
@Serializable2
data class Features(
    val urgentCare: UrgentCare,
    val typeAhead: TypeAhead
)
