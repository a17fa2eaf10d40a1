/*
 * Holds the prefilled debug login form and turns each submit into a one-off navigation event. The
 * initial email and password come from the saved state when the view model is created. Each submit
 * sends its navigation event through a channel from a coroutine in the view model scope.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DebugLoginViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    data class UiState(
        val email: String,
        val password: String,
    )

    sealed class LoginEvent {
        data class SubmitClicked(
            val email: String,
            val password: String
        ) : LoginEvent()
    }

    sealed class LoginNavigation {
        data class NavigateToDebugLogin(
            val email: String,
            val password: String,
        ) : LoginNavigation()
    }

    /**
     * Channel of one-off LoginNavigation events, which collectors read through uiState.
     */
    val mutableUiState = EventChannel<LoginNavigation>()
    val uiState = mutableUiState.flow

    /**
     * The form state is read from the saved state keys once. A missing key gives an empty field,
     * and the read-only flow never changes afterwards.
     */
    val eventFlow = MutableStateFlow(
        UiState(
            email = savedStateHandle["EXTRA_EMAIL"] ?: "",
            password = savedStateHandle["EXTRA_PASSWORD"] ?: "",
        )
    ).asStateFlow()

    /**
     * A submitted form continues the debug login with the credentials as typed; they are not
     * checked here.
     */
    fun trySendAction(action: LoginEvent) {
        when (action) {
            is LoginEvent.SubmitClicked -> viewModelScope.launch {
                // Sending inside viewModelScope ties the send to the view model's lifetime.
                mutableUiState.send(LoginNavigation.NavigateToDebugLogin(action.email, action.password))
            }
        }
    }
}
