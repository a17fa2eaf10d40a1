package unnamed

import java.time.LocalDate
import se.elnefen.vaccine.models.Vaccine

/**
 * The edit dose screen: the vaccine and its doses keyed by their shown text, the chosen dose, date
 * and note, and whether saving is possible.
 */
data class EditVaccinationState(
    val patientId: String,
    val vaccine: Vaccine? = null,
    val doses: Map<String, VaccineDose>,
    val dose: VaccineDose?,
    val date: LocalDate?,
    val text: String?,
    val canSave: Boolean,
    val isSaving: Boolean,
    val isLoading: Boolean,
    val titleResource: UiText,
)

/**
 * What the user does on the edit dose screen.
 */
sealed interface EditVaccinationAction {
    data object Save : EditVaccinationAction
    data object Cancel : EditVaccinationAction
    data object Dismiss : EditVaccinationAction
    data class DateSelected(val date: LocalDate) : EditVaccinationAction
    data object DeleteRequested : EditVaccinationAction
    data object ConfirmDelete : EditVaccinationAction
    data class DoseSelected(val doseId: String) : EditVaccinationAction
    data class NoteChanged(val text: String) : EditVaccinationAction
}
