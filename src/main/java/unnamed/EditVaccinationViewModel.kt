/*
 * Drives a screen that shows, edits or deletes one recorded vaccination. On creation it collects
 * the repository's vaccinations for the vaccine, picks the one whose id matches the saved-state
 * parameters, and copies its vaccine, doses, date and clinic name into the state flow. It then
 * asks the repository to refresh. User input goes through handleAction, which either updates the
 * state or sends one-off screen events such as dialogs and Done. Deletion uses the vaccination
 * that the flow has loaded, so it depends on that load having completed.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.vaccine.models.Vaccination
import se.elnefen.vaccine.models.VaccinationEdit
import java.time.LocalDate
import java.time.ZoneOffset

internal class EditVaccinationViewModel(
    private val vaccineRepository: VaccineRepository,
    private val errorMessageFactory: ErrorMapper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Set only by the collector in refreshSummary; stays null until a matching vaccination
     * arrives.
     */
    var vaccination: Vaccination? = null

    /**
     * Construction fails if the "params" entry is missing from the saved state.
     */
    private val args: VaccinationParameters =
        requireNotNull(savedStateHandle.get<VaccinationParameters>("params"))

    private val patientId = args.vaccinationId
    /**
     * Starts out loading, with no doses and nothing selected, so canSave is false until both a
     * dose and a date are chosen.
     */
    val state = MutableStateFlow(
        EditVaccinationState(
            patientId = "",
            doses = emptyMap(),
            dose = null,
            date = null,
            text = null,
            canSave = false,
            isSaving = false,
            isLoading = true,
            titleResource = UiText.ResourceText(R.string.doseTitle_blank),
        )
    )
    val viewState = state.asStateFlow()
    /**
     * Dialogs, confirmations and Done go through this channel rather than into the state.
     */
    private val _effects = EventChannel<ScreenEvent>()
    val effects: EventFlow<ScreenEvent> = _effects.flow

    // Summaries we're currently observing.
    val summaries = vaccineRepository.observeVaccineSummary(
        args.patientInfo,
        args.vaccineId
    )
    /**
     * The result is unwrapped inside runCatching, so a failed repository result becomes a failure
     * value instead of an exception in the collector. If no entry has the requested id, the value
     * is a successful null.
     */
    private val vaccinations = vaccineRepository.observeVaccinationsForVaccine(
        args.patientInfo,
        args.vaccineId
    ).map { result ->
        runCatching {
            result.getOrThrow().firstOrNull {  vaccination ->
                vaccination.id == args.vaccinationId
            }
        }
    }

    init {
        viewModelScope.launch { refreshSummary() }
    }

    /**
     * Обработчик пользовательских сценариев.
     */
    fun handleAction(action: EditVaccinationAction) {
        // Each action runs in its own viewModelScope coroutine, and update inside it acts on the
        // state flow.
        viewModelScope.launch {
            with(state) {
                when (action) {
                    is EditVaccinationAction.Save -> {
                        with(value) {
                            when {
                                // A missing dose or date gives the default error dialog rather
                                // than a call to the repository.
                                dose == null || date == null -> {
                                    _effects.send(ScreenEvent.ShowErrorDialog(errorMessageFactory.buildDefaultError()))
                                }
                                else -> {
                                    createVaccination(date = date, dose = dose, clinicName = text)
                                }
                            }
                        }
                    }
                    is EditVaccinationAction.Cancel,
                    is EditVaccinationAction.Dismiss -> {
                        _effects.send(ScreenEvent.Done)
                    }
                    is EditVaccinationAction.DateSelected -> {
                        // Example: choosing a date while no dose is selected stores the date but
                        // leaves canSave false.
                        update { it.copy(date = action.date, canSave = it.dose != null && action.date != null) }
                    }
                    is EditVaccinationAction.DeleteRequested -> {
                        _effects.send(ScreenEvent.ShowConfirmDeletionDialog)
                    }
                    is EditVaccinationAction.ConfirmDelete -> {
                        saveVaccination()
                    }
                    is EditVaccinationAction.DoseSelected -> {
                        update {
                            // An unknown doseId clears the selected dose and sets canSave to
                            // false.
                            val dose = it.doses[action.doseId]
                            it.copy(dose = dose, canSave = dose != null && it.date != null)
                        }
                    }
                    is EditVaccinationAction.NoteChanged -> {
                        // Any note change enables saving, whether or not a dose and date are set.
                        update { it.copy(text = action.text, canSave = true) }
                    }
                }
            }
        }
    }

    private suspend fun saveVaccination() {
        // If nothing has been loaded yet, the !! failure is caught by runCatching and reported
        // through the error dialog.
        runCatching { vaccineRepository.removeVaccination(vaccination!!).getOrThrow() }
            .onSuccess {
                // After a deletion the selection is cleared and saving is disabled, so the form
                // can't resubmit the removed entry.
                state.update { it.copy(dose = null, date = null, canSave = false, isSaving = false) }
                _effects.send(ScreenEvent.ShowDoseWasDeleted)
            }
            .onFailure { error ->
                _effects.send(ScreenEvent.ShowErrorDialog(errorMessageFactory.map(error)))
            }
    }

    private suspend fun refreshSummary() {
        // The loading flag turns off only when a matching vaccination arrives or collection fails.
        // A successful null leaves it on.
        state.update { it.copy(isLoading = true) }
        // The collection runs in a separate coroutine so that the two repository update calls
        // below are not held behind it.
        viewModelScope.launch {
            vaccinations.collect { result ->
                result
                    .onSuccess { vaccination ->
                        if (vaccination != null) {
                            this@EditVaccinationViewModel.vaccination = vaccination

                            val vaccine = vaccination.vaccine

                            state.update {
                                // Dose keys must match the doseId values that DoseSelected looks
                                // up. A ByAge dose with age 12 is stored under "12", while a
                                // Numbered dose uses its toString().
                                val doses = vaccine.doses.associateBy { dose ->
                                    when (dose) {
                                        is VaccineDose.Numbered -> dose.toString()
                                        is VaccineDose.ByAge -> dose.age.toString()
                                    }
                                }
                                it.copy(
                                    patientId = patientId,
                                    vaccine = vaccine,
                                    doses = doses,
                                    date = vaccination.`date`?.toLocalDate(),
                                    text = vaccination.clinicName,
                                    isLoading = false,
                                    titleResource =
                                    UiText.ResourceText(if (vaccine.isFeatureSupportingDeletion) R.string.vaccination_edit_title else R.string.vaccination_view_title),
                                )
                            }
                        }
                    }
                    .onFailure { error ->
                        error.printStackTrace()
                        // Loading is cleared on failure so the screen isn't left waiting before
                        // the error dialog appears.
                        state.update { it.copy(isLoading = false) }
                        _effects.send(ScreenEvent.ShowErrorDialog(errorMessageFactory.map(error)))
                    }
            }
        }

        vaccineRepository.updatePatientVaccinationSummary(args.patientInfo)
        vaccineRepository.updatePatientVaccinations(args.patientInfo, args.vaccineId)
    }

    /**
     * Сохранение изменений записи о прививке
     * @param date Дата выполения прививки
     * @param dose [VaccineDose] Доза вакцины
     * @param clinicName Краткое описание или название клиники
     * @see [vaccineRepository.editVaccination]
     */
    private suspend fun createVaccination(date: LocalDate, dose: VaccineDose, clinicName: String?) {
        // The chosen day is sent as midnight in UTC.
        val dateTime = date.atStartOfDay(ZoneOffset.UTC)
        // Numbered doses send their number and ByAge doses send their age, in the same field.
        val doseNumber = when (dose) {
            is VaccineDose.Numbered -> dose.number
            is VaccineDose.ByAge -> dose.age
        }
        // The two parts of the pair are passed in order as the first two arguments of
        // VaccinationEdit.
        val patient = args.patientInfo.toApiParams()
        val edit = VaccinationEdit(
            patient.first,
            patient.second,
            dateTime,
            args.vaccineId,
            doseNumber,
            false,
            clinicName,
        )

        // On success, saving is disabled before Done is sent. On failure, the state is unchanged
        // so the user can try again.
        vaccineRepository.editVaccination(patientId, edit).toResult()
            .onFailure { error ->
                _effects.send(ScreenEvent.ShowErrorDialog(errorMessageFactory.map(error)))
            }
            .onSuccess { vaccination ->
                state.update { it.copy(canSave = false) }
                _effects.send(ScreenEvent.Done)
            }
    }
}
