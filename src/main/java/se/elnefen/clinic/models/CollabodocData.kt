/*
 * Serializable settings object with one required flag that turns appointments on or off.
 */
package se.elnefen.clinic.models

import kotlinx.serialization.Serializable

@Serializable
data class CollabodocData(
    val enableAppointments: Boolean
)
