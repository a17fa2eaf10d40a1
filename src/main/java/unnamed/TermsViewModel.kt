/*
 * Holds fixed UI state read from saved-state arguments and turns user actions into one-off
 * navigation events sent through an EventChannel from viewModelScope.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TermsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _navigationEvent = EventChannel<NavigationEvent>()
    val navigationEvents = _navigationEvent.events

    /**
     * All three keys must be present in SavedStateHandle, since a missing one throws
     * NullPointerException during construction; the exposed flow is read-only and nothing here
     * changes it.
     */
    val uiState = MutableStateFlow(
        UiState(
            urlToLoad = savedStateHandle.get<String>("extra_terms_url")!!,
            showAcceptButton = savedStateHandle.get<Boolean>("extra_terms_accept_button")!!,
            fitWebpage = savedStateHandle.get<Boolean>("fit_webpage_to_webview")!!,
        ),
    ).asStateFlow()

    sealed class Action {
        data object UserPressedNavigateBack : Action()
        data object OnAcceptClicked : Action()
    }

    fun handleAction(action: Action) {
        // Sending runs in a coroutine so handleAction returns at once, and the job is cancelled
        // along with the ViewModel.
        viewModelScope.launch {
            when (action) {
                Action.OnAcceptClicked -> {
                    _navigationEvent.send(NavigationEvent.NavigateAcceptAndBack)
                }

                Action.UserPressedNavigateBack -> {
                    _navigationEvent.send(NavigationEvent.NavigateBack)
                }
            }
        }
    }

    /**
     * Consumers receive these through navigationEvents.
     */
    sealed class NavigationEvent {
        data object NavigateBack : NavigationEvent()
        data object NavigateAcceptAndBack : NavigationEvent()
    }

    data class UiState(
        val urlToLoad: String,
        val showAcceptButton: Boolean,
        val fitWebpage: Boolean,
    )
}
