/*
 * Holds the state for a single FAQ entry screen. It reads the entry from saved state once at
 * creation and exposes it as a StateFlow. It also declares one-shot navigation effects on an event
 * flow.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import se.elnefen.models.faq.Faq

class FaqViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _eventFlow = EventChannel<NavigationEffect>()
    val eventFlow: EventFlow<NavigationEffect> = _eventFlow.flow

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        // The "faq_data" argument is required. The !! throws if it is absent, so the screen must
        // be opened with that entry.
        val questionTitle = savedStateHandle.get<Faq>("faq_data")!!
        _uiState.update {
            // The question becomes the title and the answer becomes the description. Other fields
            // keep their defaults.
            it.copy(title = questionTitle.question, description = questionTitle.answer)
        }
    }

    data class UiState(
        val title: String = "",
        val description: String = ""

    )

    sealed class UiEvent {
        data object OnBackClicked : UiEvent()
        data class OnLinkClicked(val url: String) : UiEvent()
    }

    sealed class NavigationEffect {
        data object NavigateBack : NavigationEffect()
        data class NavigateToUrl(val url: String) : NavigationEffect()
    }
}
