package se.elnefen.models

import kotlinx.serialization.Serializable as Serializable2

/**
 * Single flag with no default; equality and hashCode depend only on enabled.
 */
@Serializable2
data class UrgentCare(
    val enabled: Boolean
)
