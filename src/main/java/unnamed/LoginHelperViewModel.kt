package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LoginContract.Effect
import unnamed.LoginHelper.NavigationEvent

/**
 * View model of the login screen. LoginHelper runs the BankID and debug password flows; each of
 * its navigation events reaches LoginFragment as the matching LoginContract effect.
 */
class LoginHelperViewModel internal constructor(
    private val loginHelper: LoginHelper,
) : ViewModel() {

    private val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    private val effectChannel = EventChannel<Effect>()
    val events: EventFlow<Effect> = effectChannel.flow

    init {
        viewModelScope.launch {
            loginHelper.navigationEvents.collect { event ->
                if (event !is NavigationEvent.NavigateToBankId) mutableState.update { it.copy(isLoading = false) }
                effectChannel.send(
                    when (event) {
                        is NavigationEvent.NavigateToSignUp -> Effect.SignUpRedirect(event.sessionId)
                        is NavigationEvent.NavigateToBankId -> Effect.BankIdRedirect(event.redirectUrl)
                        NavigationEvent.NavigateToLoginSucceededFromBankID -> Effect.LoginSucceededFromBankId
                        NavigationEvent.NavigateToLoginSucceededFromDebugWithPassword -> Effect.LoginSucceededFromDebugPassword
                        is NavigationEvent.NavigateToTooYoung -> Effect.TooYoungError(event.errorMessage)
                        is NavigationEvent.NavigateToErrorDialog -> Effect.ErrorDialog(event.dialogData)
                        is NavigationEvent.ShowValidationError -> Effect.ValidationError(event.error)
                        NavigationEvent.NavigateToTerms -> Effect.TermsRedirect
                    }
                )
            }
        }
    }

    fun onEvent(event: Event) {
        viewModelScope.launch {
            when (event) {
                Event.LoginWithBankId -> {
                    mutableState.update { it.copy(isLoading = true) }
                    loginHelper.loginWithBankId()
                }
                // The BankID app has returned: the login is completed against the server with the
                // session started by loginWithBankId.
                is Event.BankIdResult -> {
                    mutableState.update { it.copy(isLoading = true) }
                    loginHelper.loginWithAppApi()
                }
                is Event.LoginWithCredentials -> {
                    mutableState.update { it.copy(isLoading = true) }
                    loginHelper.loginDebugWithPassword(event.emailAddress, event.password)
                }
                Event.ErrorDialogShown -> mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    data class UiState(
        val isLoading: Boolean = false,
    )

    sealed interface Event {
        data object LoginWithBankId : Event
        data class BankIdResult(val resultData: Intent?) : Event
        data object ErrorDialogShown : Event
        data class LoginWithCredentials(val emailAddress: String, val password: String) : Event
    }
}
