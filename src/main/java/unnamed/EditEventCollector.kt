package unnamed

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each view model effect into one navigator action. EditProfileScreen collects effects with
 * it for as long as that screen is composed.
 */
class EditEventCollector(
    private val navigator: Navigator
) : FlowCollector<EditUserViewModel.Effect> {
    override suspend fun emit(value: EditUserViewModel.Effect) {
        when (value) {
            is EditUserViewModel.Effect.NavigateBack -> {
                navigator.popAll()
            }

            is EditUserViewModel.Effect.Error -> {
                navigator.showError()
            }

            is EditUserViewModel.Effect.NavigateToRemoveAccount -> {
                // Both header and description flags are false. The new fragment replaces the
                // current one instead of being pushed.
                val fragment = RemoveAccountFragment().apply {
                    arguments = bundleOf(
                        "headerArg" to false,
                        "descriptionArg" to false,
                    )
                }
                navigator.replaceFragment(fragment)
            }
        }
    }
}
