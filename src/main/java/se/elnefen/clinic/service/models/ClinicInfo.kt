/*
 * Holds one description of the clinic, tagged with its language under the key language.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClinicInfo(
    @SerialName("language")
    val languageTag: String,
    val description: String
)
