package unnamed

import se.elnefen.vaccine.models.SummaryVaccine

/**
 * The vaccines screen: the category's name, the patient's name and the category's vaccines.
 */
data class VaccinesUiState(
    val categoryName: String,
    val profileName: String,
    val vaccines: List<SummaryVaccine>,
)

/**
 * What the vaccines screen is asked to do.
 */
sealed interface VaccinesEvent {
    data object OpenAddProfile : VaccinesEvent
    data class StartVaccination(val patientInfo: PatientInfo, val vaccineId: String) : VaccinesEvent
    data object NavigateBack : VaccinesEvent
}
