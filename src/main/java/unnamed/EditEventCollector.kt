/*
 * Turns each one-off effect from the edit-profile view model into navigation. A back effect pops
 * the whole stack, and an empty effect does nothing. A remove-account request swaps the current
 * fragment for a RemoveAccountFragment whose two flags are both false.
 */
package unnamed

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector

class EditEventCollector(
    private val navigator: AppNavigator2
) : FlowCollector<DoktorEditUserViewModel.Effect> {
    override suspend fun emit(value: DoktorEditUserViewModel.Effect) {
        when (value) {
            is DoktorEditUserViewModel.Effect.BackPressed -> {
                navigator.popAll()
            }

            // Carries nothing to show.
            is DoktorEditUserViewModel.Effect.EmptyEffect -> Unit

            is DoktorEditUserViewModel.Effect.NavigateToRemoveAccount -> {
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
