/*
 * Holds the state of a screen that records one vaccination for one patient, using the patient and
 * vaccine id read from saved state. Creation loads the patient's vaccines into UiState and,
 * without waiting for that load, asks the repository to update the patient's vaccination summary.
 * The screen sends Actions to handleAction, which changes UiState; Save builds a VaccinationEdit
 * from the chosen dose, date and clinic and registers it. The outcome goes out as a one-off
 * UiEffect: navigate back on success, or show an error dialog.
 */
package unnamed

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import se.elnefen.vaccine.models.VaccinationEdit

class AddVaccinationViewModel(
    private val vaccineRepository: VaccineRepository,
    private val errorMessageFactory: ErrorMapper,
    private val analytics: EventDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Creation throws if the saved state has no Parameters under the key "params".
     */
    private val params: Parameters = savedStateHandle["params"] ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Index of the last chosen dose in availableDoses; it stands in as the dose number for by-age
     * doses.
     */
    private var selectedDose: Int? = null

    /**
     * Starts in the loading state, with nothing chosen and Save disabled.
     */
    private val uiStateFlow = MutableStateFlow(
        UiState(
            vaccineName = "",
            chosenDose = null,
            availableDoses = listOf(),
            chosenDate = null,
            clinicName = null,
            isSaveEnabled = false,
            isLoading = true,
        ),
    )

    val state = uiStateFlow.asStateFlow()

    private val actionChannel = EventChannel<UiEffect>()
    val effects = actionChannel.flow

    init {
        viewModelScope.launch {
            // The nested launch runs the load on its own, so the summary update below starts
            // without waiting for it.
            viewModelScope.launch {
                val vaccines = vaccineRepository.getAllVaccinesForPatients(
                    patients = listOf(params.patientInfo),
                )
                uiStateFlow.update { ui ->
                    val vaccine = vaccines
                        .find { it.id == params.vaccineId }

                    // If no vaccine matches vaccineId, error() throws an IllegalStateException
                    // instead of leaving the screen loading.
                    ui.copy(
                        vaccineName = vaccine?.displayName
                            ?: error("Missing vaccine ${params.vaccineId}"),
                        availableDoses = vaccine
                            ?.doses
                            ?: error("Missing vaccine ${params.vaccineId}"),
                        isLoading = false,
                        chosenDose = if (vaccine?.doses?.size == 1) {
                            vaccine.doses.first().also {
                                selectedDose = 0
                            }
                        } else {
                            null
                        },
                    )
                }
            }

            vaccineRepository.updatePatientVaccinationSummary(patientInfo = params.patientInfo)
        }
    }

    private suspend fun saveVaccination() {
        // Save is shown as disabled before the request; it is re-enabled only on failure, and
        // stays disabled on success while the screen navigates back.
        val ui = uiStateFlow.updateAndGet {
            it.copy(isSaveEnabled = false)
        }

        val chosenDose = ui.chosenDose
        val chosenDate = ui.chosenDate

        // Without a dose or a date, the screen shows the default error, and Save stays disabled
        // until the next dose or date choice.
        if (chosenDose == null ||
            chosenDate == null
        ) {
            actionChannel.send(
                UiEffect.NavigateToErrorDialog(
                    errorMessageFactory.buildDefaultError(),
                ),
            )

            return
        }

        // Doses given by age have no number of their own, so it comes from selectedDose.
        val doseNumber = when (chosenDose) {
            is VaccineDose.Numbered -> chosenDose.number
            is VaccineDose.ByAge -> selectedDose!!
        }

        // The patient info becomes the identifier type and personal number the API expects.
        val (type, number) = params.patientInfo.toApiParams()

        val edit = VaccinationEdit(
            type = type,
            personalNumber = number,
            date = chosenDate.atStartOfDay(ZoneOffset.UTC),
            vaccineId = params.vaccineId,
            doseNumber = doseNumber,
            deleted = false,
            clinicName = ui.clinicName,
        )

        when (val result = vaccineRepository.registerVaccination(vaccination = edit)) {
            is Result2.Success -> {
                analytics.track(VaccinationAnalytics.Saved(params.vaccineId))
                actionChannel.send(UiEffect.NavigateBack)
            }

            is Result2.Failure -> {
                uiStateFlow.update {
                    it.copy(isSaveEnabled = true)
                }

                actionChannel.send(
                    UiEffect.NavigateToErrorDialog(
                        errorMessageFactory.map(
                            e = result.error,
                        ),
                    ),
                )
            }
        }
    }

    fun handleAction(action: Action) {
        viewModelScope.launch {
            // Each action runs in its own coroutine. Dose and date choices recompute
            // isSaveEnabled, so Save turns on once both are set.
            when (action) {
                is Action.ClinicNameChanged -> uiStateFlow.update { state ->
                    state.copy(clinicName = action.clinicName)
                }

                is Action.SelectDate -> uiStateFlow.update { state ->
                    state.copy(
                        chosenDate = action.date,
                        isSaveEnabled = state.chosenDose != null &&
                            action.date != null,
                    )
                }

                is Action.SelectDose -> {
                    // The dose is looked up by index, so an index outside availableDoses throws.
                    val newDose = state.value.availableDoses[action.dose]
                    selectedDose = action.dose

                    uiStateFlow.update { state ->
                        state.copy(
                            chosenDose = newDose,
                            isSaveEnabled = newDose != null &&
                                state.chosenDate != null,
                        )
                    }
                }

                Action.Save -> saveVaccination()
            }
        }
    }

    /**
     * Inputs from the screen; SelectDose carries an index into availableDoses.
     */
    sealed class Action {
        data class SelectDose(val dose: Int) : Action()
        data class SelectDate(val date: LocalDate) : Action()
        data object Save : Action()
        data class ClinicNameChanged(val clinicName: String) : Action()
    }

    /**
     * One-off events for the screen, sent through the event channel instead of kept in state.
     */
    sealed class UiEffect {
        data class NavigateToErrorDialog(
            val dialogData: CommonDialogData,
        ) : UiEffect()

        data object NavigateBack : UiEffect()
    }

    /**
     * Parcelable so it can be passed in and restored through SavedStateHandle.
     */
    @Parcelize
    data class Parameters(
        val patientInfo: PatientInfo,
        val vaccineId: String,
    ) : Parcelable

    data class UiState(
        val vaccineName: String,
        val chosenDose: VaccineDose?,
        val availableDoses: List<VaccineDose>,
        val chosenDate: LocalDate?,
        val clinicName: String?,
        val isSaveEnabled: Boolean,
        val isLoading: Boolean,
    )
}
