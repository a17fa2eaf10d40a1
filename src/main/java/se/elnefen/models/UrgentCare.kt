/*
 * Urgent care settings, holding only a required on/off switch.
 */
package se.elnefen.models

import kotlinx.serialization.Serializable

@Serializable
data class UrgentCare(
    val enabled: Boolean
)
