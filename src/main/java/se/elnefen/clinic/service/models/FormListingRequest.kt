/*
 * Serializable request naming one clinicId and a list of patientIds.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

@Serializable
data class FormListingRequest(
    val patientIds: List<String>,
    val clinicId: String,
)
