/*
 * Runs an email-and-password login and turns the outcome into a LoginResult. On success the tokens
 * go to carealot and a LoginSucceeded event is tracked. On failure the error is logged and a
 * LoginFailed event is tracked. The error is then mapped to dialog texts, either fixed
 * invalid-credentials texts or those from the handler's errorMapper, and returned inside
 * LoginResult.Failure.
 */
package unnamed

import retrofit2.HttpException
import se.elnefen.carealot.internal.data.models.login.LoginResponse

class LoginCoreService(
    private val loginRepository: LoginApiHolder,
    private val analytics: Analytics,
    private val tokenStorage: TokenProvider,
    private val carealot: CarealotImpl,
    private val loginExceptionHandler: LoginExceptionHandler
) {
    suspend fun loginDebugWithPassword(
        emailAddress: String,
        password: String
    ): LoginResult {
        val loginResult = loginRepository.loginApi.loginWithPassword(emailAddress, password)
        return when (loginResult) {
            is Result2.Success -> {
                val response: LoginResponse = loginResult.value
                // An empty accessToken falls back to oldToken, so a response with accessToken ""
                // and a non-empty oldToken still logs in with oldToken.
                val accessToken = response.accessToken.ifEmpty { response.oldToken }
                val refreshToken = response.refreshToken

                // Runs before Success is returned, so by the time the caller sees Success,
                // carealot already holds the tokens; if this call throws, no result is returned.
                completeLogin(accessToken, refreshToken)
                LoginResult.Success
            }
            is Result2.Failure -> {
                val error = loginResult.error
                val cause = error?.cause
                val message = error?.message
                fun logErrorMessage(message: String) {
                    CommonUtils.logErrorMessage(message)
                }
                logErrorMessage(
                    "login debug password failed, cause = $cause, message = $message",
                )
                val isHttpException = error is HttpException
                val errorMessage = error?.message
                val event = ChatTrackingEvent.LoginFailed()
                // The failure event goes through the handler's analytics instance, while success
                // is tracked through this service's own analytics.
                loginExceptionHandler.analytics.track(event)
                val errorTexts =
                    when {
                        // Only these ServerError codes, or details holding "invalid_parameter", get
                        // the fixed invalid-credentials dialog; any other error, including null,
                        // goes to errorMapper.
                        error is ServerError &&
                            (error.errorCode == "error.login.invalid_credentials" ||
                                error.errorCode == "error.login.password" ||
                                error.details?.contains(
                                    "invalid_parameter"
                                ) == true) -> {
                            // Invalid credentials title and description string resources
                            CommonDialogData(
                                title = UiText.ResourceText(2131951843),
                                description = UiText.ResourceText(2131951842)
                            )
                        }

                        else -> loginExceptionHandler.errorMapper.map(
                            error
                        )
                    }
                // Copies the title, description and icon chosen above into the failure payload,
                // whichever branch produced them.
                val loginState =
                    FailedLoginResult(
                        errorTitle = errorTexts.title,
                        errorMessage = errorTexts.description,
                        errorIcon = errorTexts.icon
                    )
                LoginResult.Failure(errorData = loginState)
            }
        }
    }

    private suspend fun completeLogin(
        accessToken: String,
        refreshToken: String?
    ) {
        // A refresh token that is null or empty ("") is treated as absent, so only the access
        // token is passed on.
        if (refreshToken != null && refreshToken.isNotEmpty()) {
            carealot.updateConversation(accessToken, refreshToken)
        } else {
            carealot.syncConversation(accessToken)
        }
        // Reached only after the carealot call returns, so a throwing call records no success
        // event.
        analytics.track(ChatTrackingEvent.LoginSucceeded())
    }
}
