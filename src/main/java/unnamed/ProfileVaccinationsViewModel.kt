package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The profile vaccinations selection's view model as the app graph builds it: the chat SDK and the
 * account mapper. Its state is the signed-in account's profiles; a chosen patient goes out on
 * [events] as [ProfileVaccinationsEvent.OpenPatient].
 */
class ProfileVaccinationsViewModel(
    private val carealot: CarealotApi,
    private val modelMappers: ModelMappers,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ProfilesState(emptyList()))
    val state: StateFlow<ProfilesState> = mutableState.asStateFlow()

    internal val eventChannel = EventChannel<ProfileVaccinationsEvent>()
    val events: EventFlow<ProfileVaccinationsEvent> = eventChannel.flow

    init {
        viewModelScope.launch {
            carealot.observeAccount().collectLatest { account ->
                mutableState.value = ProfilesState(account?.let { modelMappers(it) }.orEmpty())
            }
        }
    }

    /**
     * A chosen patient (ProfileAction.SelectPatient) goes out as OpenPatient; HandleActionLambda2
     * runs the action.
     */
    suspend fun handleAction(action: ProfileAction) = HandleActionLambda2(action, this).invoke(viewModelScope)
}

/**
 * What the profile vaccinations selection does next: open the chosen patient's vaccinations.
 */
sealed class ProfileVaccinationsEvent {
    data class OpenPatient(val patientInfo: PatientInfo) : ProfileVaccinationsEvent()
}
