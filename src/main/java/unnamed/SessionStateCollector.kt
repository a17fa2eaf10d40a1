package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import unnamed.MainViewModel.UiState

class SessionStateCollector<T>(
    val viewModel: MainViewModel
) : FlowCollector<LoginState> {

    /**
     * Only Ready goes on to the token and category lookups. Every other state publishes its own UI
     * state and returns.
     */
    override suspend fun emit(value: LoginState) {
        val vm = viewModel

        // Handle different login states
        when (value) {
            is LoginState.Preparing -> {
                vm._uiState.value = UiState.Loading
                return
            }

            is LoginState.Ready -> {
                // Continue processing
            }

            is LoginState.LoggedOut -> {
                // The cached user is cleared before LoggedOut is published.
                vm.cachedUser = null
                vm._uiState.value = UiState.LoggedOut
                return
            }

            is LoginState.Error -> {
                vm._uiState.value = UiState.Error(value.errorType, value.errorMsg)
                return
            }
        }

        // This check runs only for Ready. A session still active records the activity again; one
        // left inactive for an hour is expired.
        val statusDetector = vm.lockingRepository
        if (!statusDetector.isInactive()) {
            statusDetector.recordActive()
        }

        if (statusDetector.isInactive()) {
            vm._uiState.value = UiState.Expired
            return
        }

        // Suspends until the repository emits a non-null token, and takes only that first one.
        val user = vm.carealot.observeAccount().filterNotNull().first()

        // Track analytics
        val userId = user.externalUserId ?: user.id
        vm.commonAnalytics.listeners.forEach { it.onUserIdSet(userId) }

        // Get category info
        val category = vm.carealot.callStates().first()

        // Update UI state
        vm._uiState.value = UiState.Content(
            user,
            -1L,
            category.hasMissedCall
        )
    }
}
