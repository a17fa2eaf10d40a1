package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The premium assessment dialog's view model: actions come in through [onAction], handleAction
 * turns them into navigation events, and the dialog collects those from [events].
 */
class PremiumAssessmentViewModel : ViewModel() {

    val mutableEvents = EventChannel<UiEvent>()
    val events = mutableEvents.flow

    fun onAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                // The dialog's own buttons: its close button goes home, its body's button closes it.
                Action.Back -> mutableEvents.send(UiEvent.Navigate)
                Action.Dismiss -> mutableEvents.send(UiEvent.Dismissed)
                else -> handleAction(action, this@PremiumAssessmentViewModel)
            }
        }
    }

    sealed interface Action {
        data object HealthProfileClicked : Action
        data object Other : Action
        data object Dismiss : Action
        data object Back : Action
    }

    /**
     * What the finished-assessment dialog does: go home and close, or only close.
     */
    sealed interface UiEvent {
        data object Navigate : UiEvent
        data object Dismissed : UiEvent
    }

    sealed interface NavigationEvent : UiEvent {
        data object NavigateToHealthProfile : NavigationEvent
        data object Other : NavigationEvent
    }
}
