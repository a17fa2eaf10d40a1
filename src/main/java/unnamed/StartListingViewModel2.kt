package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model that tracks the banner state of the start Listing screen and sends out one off effects
 * for the screen to handle.
 */
@HiltViewModel
class LoginIssuesViewModel @Inject constructor(
    carealot: CarealotApi,
    commonLanguage: AccountStore
): ViewModel() {
    /**
     * UI state of the screen.
     *
     * @property text Text shown by the screen.
     * @property bannerVisible Flag that determines whether the banner entries are displayed on top of the screen
     */
    data class UiState(
        val text: String = "",
        val bannerVisible: Boolean = false,
    )

    /**
     * Common language store passed in at construction.
     */
    private val language: AccountStore = commonLanguage

    /**
     * Tracks the current UI state for the view and sets up an accessor property for access to the
     * current state.
     */
    private val mutableState = MutableStateFlow(UiState())
    /**
     * Read-only view, so the screen cannot change the state directly.
     */
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * Event based channel and associated flow accessor that sends one off signals that the client expects to
     * handle.
     */
    private val effectChannel = EventChannel<ScreenEffect>()
    /**
     * Only the receiving side is exposed, so effects can be sent only from inside this view model.
     */
    val effects: EventFlow<ScreenEffect> = effectChannel.flow

    /**
     * Set of actions that can be sent from the screen.
     */
    internal sealed class Action {
        data object CloseClicked : Action()
        class NavigateToUrl(val url: String) : Action()
    }

    /**
     * Set of effects that the view model sends out as event messages.
     */
    sealed class ScreenEffect {
        data class OpenUrl(val url: String) : ScreenEffect()
    }

    init {
        // Banners are loaded once for each view model instance. Without any, nothing is updated
        // and bannerVisible keeps its default of false.
        viewModelScope.launch {
            carealot.getMaintenanceStatus().firstOrNull()?.let { entries ->
                mutableState.update {
                    // Only bannerVisible changes, and text keeps its current value. Visibility
                    // depends only on whether the result of language(entries) is non-empty.
                    it.copy(
                        bannerVisible = language(entries).isNotEmpty()
                    )
                }
            }
        }
    }

    internal fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                Action.CloseClicked -> mutableState.update { it.copy(bannerVisible = false) }
                is Action.NavigateToUrl -> effectChannel.send(ScreenEffect.OpenUrl(action.url))
            }
        }
    }

    /**
     * now() is evaluated once, when the companion is first initialised. The one-hour window is
     * measured from that moment, not from each later read of banners.
     */
    companion object {
        // Single banner entry valid from now until one hour from now
        val banners: List<AvailabilityState> = listOf(
            AvailabilityState.LoginIssues(
                start = ZonedDateTime.now(),
                end = ZonedDateTime.now().plusHours(1),
                text = mapOf("en" to "We are experiencing some issues (visit www.google.com)"),
            ),
        )
    }
}
