package unnamed

import se.elnefen.vaccine.models.Vaccination

/**
 * @property vaccineName The name of vaccine of which the vaccinations are all showing.
 *
 * @property patientName The name of the patient for which we are showing vaccinations.
 *
 * @property vaccinations The patient's doses of the vaccine, as PatientVaccinationsViewModel loads them.
 */
data class VaccinationState(
    val vaccineName: String,
    val plannedVaccinations: List<VaccinationCardData>,
    val previousVaccinations: List<VaccinationCardData>,
    val showNoDosesAddedYet: Boolean,
    val showLoadingVaccinations: Boolean,
    val patientName: String,
    val errorDialogState: VisibilityState,
    val readMoreUrl: String,
    val vaccinations: List<Vaccination> = emptyList(),
)
