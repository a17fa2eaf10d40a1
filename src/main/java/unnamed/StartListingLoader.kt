/*
 * Runs the view model's listing load when invoked from a coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StartListingLoader(val viewModel: StartListingViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadListing()
    }
}
