package unnamed

/**
 * Represents the state of a form with a phone number and an email field.
 *
 * @property isLoading A boolean indicating whether the UI is in a loading state.
 * @property phoneNumber The current text in the phone number input field.
 * @property phoneNumberValidationError An optional [UiText] representing any
 * validation error message for the phone number.
 * @property email The current text in the email input field.
 * @property emailValidationError An optional [UiText] representing any
 * validation error message for the email.
 * @property termsAccepted A boolean indicating whether the user has accepted
 * the terms and conditions.
 * @property enableNextButton A boolean indicating whether the next button
 * should be enabled.
 * @property errorDialogState An instance of [VisibilityState] to manage the
 * state of the error dialog.
 */
data class AuthFormState(
    val isLoading: Boolean,
    val phoneNumber: String,
    val phoneNumberValidationError: UiText?, // not null if error
    val email: String,
    val emailValidationError: UiText?, // not null if error
    val termsAccepted: Boolean,
    val enableNextButton: Boolean,
    val errorDialogState: VisibilityState
) {
    /**
     * Labels the output "State" rather than the class name and prints every property, so the phone
     * number and email text appear verbatim wherever this string is logged or shown. Keep the
     * property list in step with the constructor when fields are added.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, phoneNumber=$phoneNumber, phoneNumberValidationError=$phoneNumberValidationError, email=$email" +
            ", emailValidationError=$emailValidationError, termsAccepted=$termsAccepted, enableNextButton=$enableNextButton" +
            ", errorDialogState=$errorDialogState)"
}
