package unnamed

import kotlinx.coroutines.flow.update

private suspend fun SignupViewModel.handleBankIdEffect(event: LoginHelper.Event) {
    // Events not matched below are ignored.
    when (event) {
        is LoginHelper.Event.ErrorDialog -> mutableState.update {
            it.copy(errorDialogState = VisibleState(event.message))
        }

        is LoginHelper.Event.LoginSucceededFromBankId,
        is LoginHelper.Event.LoginSucceededFromDebugPassword,
        -> effectChannel.send(
            Signup.Effect.FinalLogin
        )

        is LoginHelper.Event.TermsRedirect -> effectChannel.send(
            Signup.Effect.NavigateToWebView(assets.termsUrl())
        )

        is LoginHelper.Event.TooYoungError -> effectChannel.send(
            Signup.Effect.NavigateToTooYoung(event.code)
        )

        is LoginHelper.Event.ValidationError -> when (event.code) {
            "phone_number", "mobilenumber" -> mutableState.update {
                // Both "phone_number" and "mobilenumber" codes mark the phone field.
                it.copy(phoneNumberValidationError = UiText.ResourceText(2131952274))
            }

            "email" -> mutableState.update {
                it.copy(emailValidationError = UiText.ResourceText(2131952273))
            }

            else -> mutableState.update {
                // Any other validation code has no field of its own, so the generic error dialog
                // is shown instead.
                it.copy(errorDialogState = VisibleState(errorMessageFactory.buildDefaultError()))
            }
        }

        else -> Unit
    }
}
