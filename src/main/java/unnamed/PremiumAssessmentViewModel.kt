package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The premium assessment dialog's view model: actions come in through [onAction], handleAction
 * turns them into navigation events, and the dialog collects those from [events].
 */
class PremiumAssessmentViewModel : ViewModel() {

    val mutableEvents = EventChannel<NavigationEvent>()
    val events = mutableEvents.flow

    fun onAction(action: Action) {
        viewModelScope.launch {
            handleAction(action, this@PremiumAssessmentViewModel)
        }
    }

    sealed interface Action {
        data object HealthProfileClicked : Action
        data object Other : Action
    }

    sealed interface NavigationEvent {
        data object NavigateToHealthProfile : NavigationEvent
        data object Other : NavigationEvent
    }
}
