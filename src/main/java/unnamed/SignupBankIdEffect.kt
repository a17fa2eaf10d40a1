/*
 * Turns login effects into signup screen changes. Error dialogs and field errors update the state
 * flow. Login success, the terms redirect and age errors go out as one-off effects through the
 * effect channel. Any other effect is ignored.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun SignupViewModel.handleBankIdEffect(event: LoginContract.Effect) {
    when (event) {
        is LoginContract.Effect.ErrorDialog -> mutableState.update {
            it.copy(errorDialogState = VisibilityState.VisibleState(event.data))
        }

        is LoginContract.Effect.LoginSucceededFromBankId,
        is LoginContract.Effect.LoginSucceededFromDebugPassword,
        -> effectChannel.send(
            SignupEffect.Close
        )

        is LoginContract.Effect.TermsRedirect -> effectChannel.send(
            SignupEffect.OpenUrl(commonAssets.termsUrl())
        )

        is LoginContract.Effect.TooYoungError -> effectChannel.send(
            SignupEffect.ShowError(event.message)
        )

        is LoginContract.Effect.ValidationError -> when (event.code) {
            "phone_number", "mobilenumber" -> mutableState.update {
                // Both phone-number codes set the same field error.
                it.copy(phoneNumberValidationError = UiText.ResourceText(2131952274))
            }

            "email" -> mutableState.update {
                it.copy(emailValidationError = UiText.ResourceText(2131952273))
            }

            else -> mutableState.update {
                // Any other validation code shows the default error dialog instead of a field
                // error.
                it.copy(errorDialogState = VisibilityState.VisibleState(errorMessageFactory.buildDefaultError()))
            }
        }

        else -> Unit
    }
}
