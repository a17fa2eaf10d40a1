/*
 * Value holder for a failed login's title, message and optional icon id.
 */
package unnamed

data class FailedLoginResult (val errorTitle: UiText, val errorMessage: UiText, val errorIcon: Int?)
