/*
 * Collects every result from the overview use case. Each success sends a navigate-to-listing
 * action, and each failure is only logged.
 */
package unnamed

import kotlinx.coroutines.flow.collect

suspend fun OverviewViewModel.checkListingStatus() {
    doktorOverviewUseCase()
        .collect { result ->
            result.fold(
                onSuccess = {
                    actions.send(DoktorOverviewViewModel.Navigation.NavigateToListing)
                },
                onFailure = {
                    Logger.info(it, "Should not ask to get listed")
                },
            )
        }
}
