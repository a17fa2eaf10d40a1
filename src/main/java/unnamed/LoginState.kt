/*
 * Three fixed login phases, plus an error carrying a result type and message.
 */
package unnamed

sealed class LoginState {
    data object Preparing : LoginState()
    data object Ready : LoginState()
    data object LoggedOut : LoginState()
    data class Error(val errorType: UiResult, val errorMsg: String) : LoginState()
}
