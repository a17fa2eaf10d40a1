package unnamed

import se.elnefen.clinic.service.models.PatientType
import se.elnefen.util.Region

/**
 * A model class containing basic patient data.
 */
data class PatientData(
    /** The unique identifier of the object. */
    val id: String,

    /** The name of the user. */
    val name: String,

    /** The type of the patient. */
    val type: PatientType,

    /** The region. */
    val region: Region
)
