/*
 * Collects events from the fragment's view model and turns each one into a UI action. Completion
 * and failure both navigate back to the origin, and a start event launches BankID with the event's
 * token. A sign failure is logged and then passed on as a web action that carries the clinic id
 * and the number of ignored profiles. collect suspends for as long as the events flow keeps
 * running.
 */
package unnamed

import android.net.Uri
import unnamed.AutomatedListingViewModel.Action.UserListingFailed
import unnamed.AutomatedListingViewModel.ListingEvent

class AutomatedListingCollector(private val fragment: BankIdLoginFragment) {

    suspend fun collect() {
        viewModel.events.collect { event: ListingEvent ->
            when(event) {
                ListingEvent.ListingComplete -> fragment.navigator.navigateFromOrigin(fragment.parameters.origin)
                is ListingEvent.StartBankId -> {
                    val url = event.bankIdStartToken
                    fragment.bankIdIntentLauncher.launchBankId(
                        fragment.requireActivity(),
                        Uri.EMPTY,
                        "${url}null"
                    )
                }
                is ListingEvent.BankIdSignFailed -> {
                    Logger.log(event.exception.toString())
                    with(fragment) {
                        runWebAction(
                            UserListingFailed(
                                event.exception,
                                parameters.clinicId,
                                parameters.numberIgnoredProfiles
                            )
                        )
                    }
                }
                // This is the same target as completion, so the user always returns to the origin.
                ListingEvent.ListingFailed -> fragment.navigator.navigateFromOrigin(fragment.parameters.origin)
            }
        }
    }

    /**
     * This is read once when the collector is built, so later changes to the fragment's viewModel
     * are not seen.
     */
    private val viewModel: AutomatedListingViewModel = fragment.viewModel
}
