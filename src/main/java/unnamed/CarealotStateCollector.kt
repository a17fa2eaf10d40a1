package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the chat SDK's login state into the main view model's UI state: preparing is Loading,
 * ready is Success, logged out is Idle and a failed login is Error.
 */
class CarealotStateCollector(private val viewModel: MainViewModel) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        viewModel._stateFlow.value = when (value) {
            LoginState.Preparing -> UiState.Loading.INSTANCE
            LoginState.Ready -> UiState.Success.INSTANCE
            LoginState.LoggedOut -> UiState.Idle.INSTANCE
            is LoginState.Error -> UiState.Error.INSTANCE
        }
    }
}
