package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The too-young screen's view model: the user's actions come in as [Action], what the screen does
 * next goes out on [events] (TooYoungHandleActionCoroutine handles the actions).
 */
class TooYoungViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val events = EventChannel<Event>()

    sealed interface Action {
        data object UpToDate : Action
    }

    sealed interface Event {
        data object Proceed : Event
        data object NavigateToLogin : Event
    }
}
