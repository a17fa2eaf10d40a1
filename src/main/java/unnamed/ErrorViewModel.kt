/*
 * Builds a fixed error screen state from the saved-state argument and exposes an event stream. No
 * reference to the mutable flow is kept, so the state cannot change after construction.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ErrorViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val eventChannel = EventChannel<Event>()
    val events: EventFlow<Event> = this.eventChannel.flow

    /**
     * The `!!` makes construction throw if ARG_ERROR_MSG is missing.
     */
    val state: StateFlow<UiState> = MutableStateFlow(
        UiState(error = UiText.PlainText(savedStateHandle.get<String>("ARG_ERROR_MSG")!!))
    ).asStateFlow()

    data class UiState(
        val error: UiText,
    )

    sealed class Action {
        data object UserPressedNavigateBack : Action()
    }

    sealed class Event {
        data object NavigateBack : Event()
    }

}
