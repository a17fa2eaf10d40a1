/*
 * Moves the session service into the LoggedOut login state.
 */
package unnamed

internal suspend fun SessionService.logOutCoroutine() {
    val newState = LoginState.LoggedOut
    this.updateSessionState(newState)
}
