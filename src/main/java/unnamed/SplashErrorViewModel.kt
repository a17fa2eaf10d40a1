/*
 * Drives an error screen during splash: it builds a fixed UI state from saved-state arguments and
 * the current login state, and turns user actions into a session refresh, a logout or one-off
 * navigation events. handleAction runs each action in a coroutine in viewModelScope, and
 * navigation is sent through the event channel's flow rather than the state.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashErrorViewModel(
    private val carealot: CarealotApi,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    sealed class Action {
        data object OnRetryClicked : Action()
        data object OnLogoutClicked : Action()
        data object UserPressedNavigateBack : Action()
    }

    sealed class NavigationEvent {
        data object NavigateToLoginScreen : NavigationEvent()
        data object NavigateBack : NavigationEvent()
    }

    data class UiState(
        val error: UiText,
        val isRetryButtonVisible: Boolean,
        val isLogoutButtonVisible: Boolean,
    )

    private val events = EventChannel<NavigationEvent>()
    val navigationEvents = events.flow

    /**
     * The state is computed once at construction and never updated. A missing error argument makes
     * the non-null assertion throw, and a missing force-hide flag counts as not hidden.
     */
    val uiState: StateFlow<UiState> = MutableStateFlow<UiState>(
        UiState(
            error = UiText.PlainText(savedStateHandle.get<String>("ARG_ERROR_MSG")!!),
            isRetryButtonVisible = savedStateHandle.get<Boolean>("ARG_CAN_BE_RETRIED_BOOLEAN") == true,
            isLogoutButtonVisible = carealot.getState().value !is LoginState.LoggedOut
                    && savedStateHandle.get<Boolean>("ARG_FORCE_HIDE_LOGOUT_BOOLEAN") != true,
        )
    ).asStateFlow()

    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                is Action.OnRetryClicked -> {
                    // Retry only refreshes the session and emits no navigation event.
                    carealot.refreshSession()
                }

                is Action.OnLogoutClicked -> {
                    logout()
                }

                is Action.UserPressedNavigateBack -> {
                    events.send(NavigationEvent.NavigateBack)
                }
            }
        }
    }

    private suspend fun logout() {
        when (val result = carealot.logout(true)) {
            is Result2.Success -> {
                events.send(NavigationEvent.NavigateToLoginScreen)
            }

            is Result2.Failure -> {
                // A failed logout is logged but still navigates to login, so both outcomes leave
                // this screen.
                Logger.message(result.error, "Logout failed.")
                events.send(NavigationEvent.NavigateToLoginScreen)
            }
        }
    }
}
