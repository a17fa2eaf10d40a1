package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The declined listing offer: leaving the listing, going back to the offer, or finding the
 * patient's nearest clinic (the recommended one, else the first of the patient's county), which is
 * tracked as the listing wall's find-nearest event before it opens.
 */
class DeclineOfferViewModel(
    private val clinicRepository: ClinicRepository,
    private val analytics: EventDispatcher,
) : ViewModel() {

    sealed interface Action {
        data object Back : Action
        data object ListClick : Action
        data object Decline : Action
        data object FindNearestClinic : Action
    }

    sealed interface Event {
        data object Exit : Event
        data class ClinicFound(val clinicId: String) : Event
        data object ShowMessage : Event
    }

    private val eventChannel = EventChannel<Event>()
    val events = eventChannel.flow

    fun onAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                Action.Back, Action.Decline -> eventChannel.send(Event.Exit)
                Action.ListClick -> eventChannel.send(Event.ShowMessage)
                Action.FindNearestClinic -> clinicRepository.observeClinics().first()
                    .onSuccess {
                        analytics.track(FindNearestClinicEvent(it.clinicId))
                        eventChannel.send(Event.ClinicFound(it.clinicId))
                    }
                    .onFailure { Logger.error(it, "Failed to find nearest clinic") }
            }
        }
    }
}
