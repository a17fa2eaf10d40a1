/*
 * Carries an optional patient profile and an optional validation error, both defaulting to null.
 */
package unnamed

data class PatientSparResponse(
    val patient: Profile? = null,
    val error: ValidationError? = null
)
