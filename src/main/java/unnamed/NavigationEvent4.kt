package unnamed

/**
 * Sealed, so a when over events must cover every case or use else.
 */
sealed interface NavigationEvent {
    data object NavigateBack : NavigationEvent

    data class NavigateToAddDose(
        val vaccineId: String,
        val patientInfo: PatientInfo,
    ) : NavigationEvent

    data class NavigateToEditDose(
        val vaccineId: String,
        val vaccinationId: String,
        val patientInfo: PatientInfo,
    ) : NavigationEvent

    data class OpenReadMoreLink(val vaccineUrl: String) : NavigationEvent
}
