package se.elnefen.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isProfileCategory is fixed at construction: a null patientType gives false, and the match is a
 * case-sensitive substring.
 */
@Serializable
data class CommonCategoryMetadata(
    @SerialName("patient_type")
    val patientType: String? = null
) {
    // Serialized, but left out of equals, hashCode and toString
    val isProfileCategory: Boolean = patientType?.contains("profile") ?: false
}
