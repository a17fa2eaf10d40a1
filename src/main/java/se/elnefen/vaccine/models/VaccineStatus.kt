/*
 * Serializable vaccine states, each read and written under its lowercase snake_case SerialName
 * instead of the constant's own name.
 */
package se.elnefen.vaccine.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VaccineStatus {
    @SerialName("completed")
    COMPLETED,

    @SerialName("overdue")
    OVERDUE,

    @SerialName("no_dose")
    NO_DOSE,

    @SerialName("pending")
    PENDING,

    @SerialName("coming_soon")
    COMING_SOON
}
