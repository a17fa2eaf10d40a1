package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * View model of the login screen: hands the screen's events to LoginHelper and passes each of
 * LoginHelper's navigation events on to LoginFragment as a LoginContract effect. The state says
 * whether a login is under way.
 */
class LoginHelperViewModel internal constructor(
    private val loginHelper: LoginHelper,
) : ViewModel() {

    sealed class Event {
        /** The user starts a BankID login. */
        data object LoginWithBankId : Event()

        /** The BankID app has returned; the login is completed for the current session. */
        data class BankIdResult(val resultData: Intent?) : Event()

        data object ErrorDialogShown : Event()

        data class LoginWithCredentials(val emailAddress: String, val password: String) : Event()
    }

    private val mutableState = MutableStateFlow(LoginContract.State())
    val state: StateFlow<LoginContract.State> = mutableState.asStateFlow()

    val events: Flow<LoginContract.Effect> = loginHelper.navigationEvents.map { event ->
        when (event) {
            is LoginHelper.NavigationEvent.NavigateToBankId -> LoginContract.Effect.BankIdRedirect(event.redirectUrl)
            is LoginHelper.NavigationEvent.NavigateToErrorDialog -> LoginContract.Effect.ErrorDialog(event.dialogData)
            LoginHelper.NavigationEvent.NavigateToLoginSucceededFromBankID -> LoginContract.Effect.LoginSucceededFromBankId
            LoginHelper.NavigationEvent.NavigateToLoginSucceededFromDebugWithPassword -> LoginContract.Effect.LoginSucceededFromDebugPassword
            is LoginHelper.NavigationEvent.NavigateToSignUp -> LoginContract.Effect.SignUpRedirect(event.sessionId)
            LoginHelper.NavigationEvent.NavigateToTerms -> LoginContract.Effect.TermsRedirect
            is LoginHelper.NavigationEvent.NavigateToTooYoung -> LoginContract.Effect.TooYoungError(event.errorMessage)
            is LoginHelper.NavigationEvent.ShowValidationError -> LoginContract.Effect.ValidationError(event.error)
        }
    }

    fun onEvent(event: Event) {
        viewModelScope.launch {
            mutableState.value = LoginContract.State(isLoading = event != Event.ErrorDialogShown)
            try {
                when (event) {
                    Event.LoginWithBankId -> loginHelper.loginWithBankId()
                    is Event.BankIdResult -> loginHelper.loginWithAppApi()
                    Event.ErrorDialogShown -> Unit
                    is Event.LoginWithCredentials -> loginHelper.loginDebugWithPassword(event.emailAddress, event.password)
                }
            } finally {
                mutableState.value = LoginContract.State()
            }
        }
    }

    /**
     * A sign-up step: the BankID session the sign-up screen was opened for, then the details the
     * user entered, with which LoginHelper signs up and completes the login.
     */
    fun onResult(result: SignupNavigation.Destination) {
        viewModelScope.launch {
            when (result) {
                is SignupNavigation.Destination.Start -> loginHelper.sessionId = result.sessionId
                is SignupNavigation.Destination.Details -> {
                    mutableState.value = LoginContract.State(isLoading = true)
                    try {
                        loginHelper.signUp(result.userData)
                    } finally {
                        mutableState.value = LoginContract.State()
                    }
                }
            }
        }
    }
}
