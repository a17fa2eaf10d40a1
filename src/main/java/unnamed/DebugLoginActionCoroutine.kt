package unnamed

suspend fun DebugLoginViewModel.debugLoginActionCoroutine(action: DebugLoginViewModel.LoginEvent) {
    when (action) {
        is DebugLoginViewModel.LoginEvent.SubmitClicked -> {
            // Email and password pass through unchanged, with no check for empty or blank
            // values.
            mutableUiState.send(
                DebugLoginViewModel.LoginNavigation.NavigateToDebugLogin(
                    email = action.email,
                    password = action.password,
                )
            )
        }
        // Other actions are ignored.
        else -> {}
    }
}
