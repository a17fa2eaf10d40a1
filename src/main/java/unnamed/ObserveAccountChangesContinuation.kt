/*
 * Maps an account to profiles for the view model state. A missing account or mapping records an
 * error and hides the back button.
 */
package unnamed

import kotlinx.coroutines.yield

suspend fun ObserveAccountChangesContinuation(viewModel: ProfileViewModel, account: CarealotAccount?) {
        yield()
        val profileInfo = account?.let { viewModel.modelMappers(it) }
        if (profileInfo == null) {
            val state = viewModel.state
            do {
                val value = state.value
            } while (!state.compareAndSet(value, value.copy(error = IllegalStateException("Account is null"), isBackButtonVisible = false)))
        }
        // This also runs after the error branch, which leaves profiles empty.
        viewModel.updateState { copy(profiles = profileInfo ?: emptyList()) }
    }
