/*
 * Lists the inputs a login screen can receive: field edits, button presses, and state or effects
 * forwarded from the BankID flow.
 */
package unnamed

internal sealed interface LoginEvent {
    data class UserUpdatedPhoneNumber(val phoneNumber: String): LoginEvent

    data object UserPressedNext : LoginEvent

    data object UserPressedNavigateBack : LoginEvent

    data class UserUpdatedEmail(val email: String) : LoginEvent

    data class UserUpdatedAcceptedTerms(val acceptedTerms: Boolean) : LoginEvent

    data object UserPressedNavigateToTerms : LoginEvent

    /**
     * These carry LoginContract state and effects as ordinary login events.
     */
    data class BankIdStateForwarded(val state: LoginContract.State) : LoginEvent

    data class BankIdEffectForwarded(val effect: LoginContract.Effect) : LoginEvent

    data object UserConfirmedError : LoginEvent
}
