package unnamed

import android.net.Uri
import unnamed.AutomatedListingViewModel.ListingAction.UserListingFailed
import unnamed.AutomatedListingViewModel.ListingEvent

class AutomatedListingCollector(private val fragment: AutomatedListingFragment) {

    /**
     * Suspends while collecting view model events; completion and failure both navigate back from
     * the fragment's origin.
     */
    suspend fun collect() {
        viewModel.eventFlow.F { event: ListingEvent ->
            when(event) {
                ListingEvent.ListingComplete -> fragment.navigator.navigateFromOrigin(fragment.parameters.origin)
                is ListingEvent.StartBankId -> {
                    val url = event.url
                    fragment.bankIdIntentLauncher.launchBankId(
                        fragment.requireActivity(),
                        Uri.EMPTY,
                        "${url}null"
                    )
                }
                is ListingEvent.ListingError -> {
                    // The error is logged, then reported as UserListingFailed with the clinic id
                    // and ignored profiles from the fragment parameters.
                    Logger.log(event.error.toString())
                    with(fragment) {
                        runWebAction(
                            UserListingFailed(
                                parameters.clinicId,
                                parameters.ignoredProfiles,
                                event.error
                            )
                        )
                    }
                }
                ListingEvent.ListingFailed -> fragment.navigator.navigateFromOrigin(fragment.parameters.origin)
            }
        }
    }

    /**
     * Cast at construction, so any other view model type throws ClassCastException here.
     */
    private val viewModel: AutomatedListingViewModel = fragment.viewModel.value as AutomatedListingViewModel
}
