package unnamed

suspend fun DebugLoginViewModel.debugLoginActionCoroutine(action: DebugLoginViewModel.LoginAction) {
    when (action) {
        is DebugLoginViewModel.LoginAction.Submit -> {
            // Username and password pass through unchanged, with no check for empty or blank
            // values.
            mutableUiState.emit(
                DebugLoginViewModel.UiState.Submit(
                    username = action.username,
                    password = action.password,
                )
            )
        }
        // Other actions are ignored.
        else -> {}
    }
}
