package unnamed

/**
 * One-shot effects of the login screen, collected by LoginFragment.
 */
object LoginContract {

    /** What the login screen shows: whether a login is under way. */
    data class State(val isLoading: Boolean = false)

    sealed interface Effect {
        data class BankIdRedirect(val url: String) : Effect

        data class ErrorDialog(val data: CommonDialogData) : Effect

        data object LoginSucceededFromBankId : Effect

        data object LoginSucceededFromDebugPassword : Effect

        data class SignUpRedirect(val sessionId: String?) : Effect

        data object TermsRedirect : Effect

        data class TooYoungError(val message: UiText) : Effect

        data class ValidationError(val code: String) : Effect
    }
}
