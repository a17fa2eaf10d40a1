package unnamed

/**
 * What the sign-up view model asks its screen to do: the progress, closing the sign-up, a link,
 * an error text, or a step that the BankID view model runs.
 */
sealed interface SignupEffect {
    data object Loading : SignupEffect

    data object Close : SignupEffect

    data class OpenUrl(val url: String) : SignupEffect

    data class ShowError(val text: UiText) : SignupEffect

    data class Result(val result: SignupNavigation.Destination) : SignupEffect
}

/**
 * The sign-up steps: Start with the BankID session the screen was opened for, Details with what
 * the user entered.
 */
object SignupNavigation {
    sealed interface Destination {
        data class Start(val sessionId: String?) : Destination

        data class Details(val userData: SignupUserData) : Destination
    }
}
