/*
 * Closed set of navigation requests: going back, adding or editing a vaccine dose for a patient,
 * or opening a link.
 */
package unnamed

sealed interface NavigationEvent4 {
    data object NavigateBack : NavigationEvent4

    data class NavigateToAddDose(
        val vaccineId: String,
        val patientInfo: PatientInfo,
    ) : NavigationEvent4

    data class NavigateToEditDose(
        val vaccineId: String,
        val vaccinationId: String,
        val patientInfo: PatientInfo,
    ) : NavigationEvent4

    data class OpenReadMoreLink(val vaccineUrl: String) : NavigationEvent4
}
