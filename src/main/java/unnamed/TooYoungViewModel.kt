package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The too-young screen's view model: the user's actions come in as [Action], what the screen does
 * next goes out on [events] (TooYoungHandleActionCoroutine handles the actions). The screen shows
 * the message it was opened with, the "errorMessage" argument of the navigator's showError.
 */
class TooYoungViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val events = EventChannel<Event>()

    val uiState: StateFlow<UiState> =
        MutableStateFlow(UiState(UiText.PlainText(savedStateHandle.get<String>("errorMessage").orEmpty()))).asStateFlow()

    fun onAction(action: Action) {
        viewModelScope.launch { TooYoungHandleActionCoroutine(action, this@TooYoungViewModel) }
    }

    data class UiState(val message: UiText)

    sealed interface Action {
        data object UpToDate : Action
    }

    sealed interface Event {
        data object Proceed : Event
        data object NavigateToLogin : Event
    }
}
