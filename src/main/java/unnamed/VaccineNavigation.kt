package unnamed

/**
 * A closed set of navigation requests. Both forward targets carry the patient info along with a
 * category or vaccine id.
 */
sealed interface VaccineNavigation {
    data object NavigateBack : VaccineNavigation

    data class NavigateToVaccineList(
        val categoryId: String,
        val patientInfo: PatientInfo,
    ) : VaccineNavigation

    data class NavigateToVaccine(
        val vaccineId: String,
        val patientInfo: PatientInfo,
    ) : VaccineNavigation
}
