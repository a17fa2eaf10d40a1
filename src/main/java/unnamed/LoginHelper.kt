package unnamed

import javax.net.ssl.HttpsURLConnection
import retrofit2.HttpException
import se.elnefen.models.login.LoginResponse

/**
 * Shared login and sign-up flow for BankID and debug password login.
 * Results are emitted as navigation events.
 */
internal class LoginHelper(
    private val bankIdLogin: DataStore,
    private val commonConfig: ApplicationSetup,
    private val errorMessageFactory: ErrorMapper,
    private val commonAnalytics: EventDispatcher,
    private val locking: LastActiveTracker,
    private val carealot: CarealotApi,
    private val debugOptionsStorage: DebugOptionsStorage,
    private val commonAnalyticsManager: CommonAnalyticsManager,
) {

    /**
     * Set after a BankID start returns a non-empty redirect URL and session id, or by the sign-up
     * screen from the session it was opened for. signUp and loginWithAppApi both need it, and
     * nothing here clears it, so a later failed start keeps the earlier id.
     */
    var sessionId: String? = null

    private val navigationChannel = EventChannel<NavigationEvent>()
    val navigationEvents: EventFlow<NavigationEvent> = navigationChannel.flow

    /**
     * Starts a BankID login and emits the resulting navigation event.
     */
    internal suspend fun loginWithBankId() {
        // Consent is set before the request, whatever its outcome.
        commonAnalyticsManager.setConsent(true, ConsentCategory.TRACKING)
        val personalNumber = personalNumber()
        // The flag sent is the inverse of hasScopedBankID. signUp and completeLogin send the same
        // inverted value.
        when (val result = bankIdLogin.api.startBankIdLogin(
            !debugOptionsStorage.hasScopedBankID,
            personalNumber
        )) {
            is Result2.Failure -> {
                commonAnalytics.track(Event.BankdIDLoginFailed)
                val errorDialog = errorMessageFactory.map(result.error)
                navigationChannel.send(NavigationEvent.NavigateToErrorDialog(errorDialog))
                Logger.w("BankId start error : ${result.error}")
            }
            is Result2.Success -> {
                val redirectUrl = result.value.redirectUrl
                val sessionId = result.value.sessionId

                // A null or empty value in either field is a failure. The session id is then not
                // stored and no redirect is sent.
                if (redirectUrl?.isNotEmpty() != true || sessionId?.isNotEmpty() != true) {
                    showGenericError()
                    return
                }

                this.sessionId = sessionId
                navigationChannel.send(NavigationEvent.NavigateToBankId(redirectUrl))
                Logger.d("BankId login redirect: $redirectUrl")
            }
        }
    }

    private suspend fun showGenericError() {
        navigationChannel.send(NavigationEvent.NavigateToErrorDialog(CommonDialogData(R.string.common_error_unknown.toUiText(), R.string.common_error_generic_message.toUiText())))
    }

    private fun personalNumber(): String {
        // Throws if no region code has been set
        return commonConfig.regionCode!!
    }

    /**
     * Signs up using the BankID session and emits the resulting navigation event.
     */
    suspend fun signUp(userData: SignupUserData) {
        val sessionId = this.sessionId
        if (sessionId == null) {
            showGenericError()
            return
        }

        // Read before the request, so a missing personal number throws before anything is sent.
        val personalNumber = personalNumber()

        when (val result = bankIdLogin.api.signUpWithBankId(
            sessionId,
            userData.email,
            userData.phoneNumber,
            userData.tcAgreed,
            personalNumber,
            !debugOptionsStorage.hasScopedBankID,
        )) {
            is Result2.Failure -> {
                handleSignupError(result.error)
            }
            is Result2.Success -> {
                // The same stored session id is then used to complete the login.
                commonAnalytics.track(Event.SignUpSucceeded(personalNumber()))
                // Once we are done with sign up, we need to complete login
                loginWithAppApi()
            }
        }
    }

    /**
     * Tries to login with special password in debug mode and emits the resulting navigation event.
     */
    suspend fun loginDebugWithPassword(username: String, password: String) {
        debugOptionsStorage.onStart(username)
        debugOptionsStorage.onFinish(password)
        when (val result = carealot.loginDebugWithPassword(username, password)) {
            is LoginResult.Failure -> {
                val errorDialogData = CommonDialogData(
                    title = result.errorData.errorTitle,
                    description = result.errorData.errorMessage,
                    icon = result.errorData.errorIcon,
                )
                navigationChannel.send(NavigationEvent.NavigateToErrorDialog(errorDialogData))
            }
            is LoginResult.Success -> {
                // As for BankID, so the session it starts, once ready, isn't taken as expired.
                locking.recordActive()
                navigationChannel.send(NavigationEvent.NavigateToLoginSucceededFromDebugWithPassword)
            }
        }
    }

    private suspend fun onLoginSuccess(response: LoginResponse) {
        val newRefreshToken = response.refreshToken
        val oldToken = response.oldToken

        // A null or empty refresh token means login continues with the old token only. Otherwise
        // the access token is used, or the old token when the access token is null or empty.
        if (newRefreshToken.isNullOrEmpty()) {
            carealot.syncConversation(oldToken)
        } else {
            val accessToken = response.accessToken
            val token = if (accessToken.isNullOrEmpty()) oldToken else accessToken
            carealot.updateConversation(token, newRefreshToken)
        }

        navigationChannel.send(NavigationEvent.NavigateToLoginSucceededFromBankID)
        // personalNumber() throws if none is stored. This runs after the success event has been
        // sent, so navigation is not blocked by it.
        commonAnalytics.track(Event.LoginSucceeded(personalNumber()))
    }

    private suspend fun handleSignupError(error: Throwable) {
        // Every ServerError returns inside this block. Only other errors are tracked as
        // SignUpFailed, shown through the factory and logged.
        if (error is ServerError) {
            when (error.errorCode) {
                "error.validation.duplicate.email" -> {
                    val title = UiText.PlainText("Registration error")
                    val errorData = CommonDialogData(title, R.string.common_error_signup_email_already_exists.toUiText())
                    navigationChannel.send(NavigationEvent.NavigateToErrorDialog(errorData))
                    return
                }
                "error.validation.termsandconditions" -> {
                    navigationChannel.send(NavigationEvent.NavigateToTerms)
                    return
                }
                else -> {
                    // Drops the leading "error.validation." and keeps the text before the next
                    // dot, so "email.invalid" gives "email". A code with no dot is kept whole,
                    // and split always returns at least one element, so first() cannot throw.
                    val errorText = error.errorCode.removePrefix("error.validation.").split(".").first()
                    navigationChannel.send(NavigationEvent.ShowValidationError(errorText))
                    return
                }
            }
        }

        val personalNumber = personalNumber()

        commonAnalytics.track(Event.SignUpFailed(personalNumber))
        val errorDialog = errorMessageFactory.map(error)
        navigationChannel.send(NavigationEvent.NavigateToErrorDialog(errorDialog))
        Logger.e(error, "BankId signup failed.")
    }

    /**
     * Completes the login for the current BankID session and emits the resulting navigation event.
     */
    suspend fun loginWithAppApi() {
        val sessionId = this.sessionId
        if (sessionId == null) {
            Logger.w("No session id present")
            navigationChannel.send(NavigationEvent.NavigateToErrorDialog(errorMessageFactory.buildDefaultError()))
            return
        }

        val personalNumber = personalNumber()

        when (val result = bankIdLogin.api.login(
            sessionId,
            !debugOptionsStorage.hasScopedBankID,
            personalNumber,
        )) {
            is Result2.Failure -> {
                when (val error = result.error) {
                    is ServerError -> {
                        commonAnalytics.track(Event.EmptyEvent(personalNumber(), error.errorCode, error.message))

                        // The server message is preferred, with the factory default used when it
                        // is null.
                        if (error.errorCode == "error.validation.usertooyoung") {
                            val errorMessage = error.message?.toUiText() ?: errorMessageFactory.genericMessage
                            navigationChannel.send(NavigationEvent.NavigateToTooYoung(errorMessage))
                        } else {
                            showGenericError()
                        }
                        return
                    }
                    is HttpException -> {
                        commonAnalytics.track(Event.EmptyEvent(personalNumber(), error.code(), error.message))

                        // No account exists yet for this session, so continue with sign up
                        if (error.code() == HttpsURLConnection.HTTP_NOT_FOUND) {
                            commonAnalytics.track(Event.SignUpStarted)
                            navigationChannel.send(NavigationEvent.NavigateToSignUp(this.sessionId))
                        } else {
                            showGenericError()
                        }
                        return
                    }
                    else -> {
                        val errorDialog = errorMessageFactory.map(error)
                        navigationChannel.send(NavigationEvent.NavigateToErrorDialog(errorDialog))
                        return
                    }
                }
            }
            is Result2.Success -> {
                // Activity is recorded before the tokens are handed to the client in
                // onLoginSuccess.
                locking.recordActive()
                val response = result.value
                onLoginSuccess(response)
            }
        }
    }

    /**
     * Events sent on navigationChannel. Each public flow ends by sending at most one of these,
     * unless personalNumber() throws first.
     */
    sealed class NavigationEvent {
        data class NavigateToSignUp(val sessionId: String?) : NavigationEvent()
        data class NavigateToBankId(val redirectUrl: String) : NavigationEvent()
        data object NavigateToLoginSucceededFromBankID : NavigationEvent()
        data object NavigateToLoginSucceededFromDebugWithPassword : NavigationEvent()
        data class NavigateToTooYoung(val errorMessage: UiText) : NavigationEvent()
        data class NavigateToErrorDialog(val dialogData: CommonDialogData) : NavigationEvent()
        data class ShowValidationError(val error: String) : NavigationEvent()
        data object NavigateToTerms : NavigationEvent()
    }
}
