package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.clinic.service.models.ConfirmListingRequest

internal suspend fun ListingSource.verifyListingFlow(
    listingId: String,
    collector: FlowCollector<Result<*>>
) {
    debugOptionsStorage
    // The result is emitted to the collector once the confirmation returns.
    listingApi.confirmListing(listingId, ConfirmListingRequest(false))
        .toResult()
        .let { collector.emit(it) }
}
