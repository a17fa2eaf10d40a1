/*
 * The outcome of a login: a singleton Success, or Failure carrying error dialog data.
 */
package unnamed

sealed class LoginResult {
    data object Success : LoginResult()
    class Failure(val errorData: FailedLoginResult) : LoginResult()
}
