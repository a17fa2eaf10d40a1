package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.clinic.service.models.ConfirmListingRequest

suspend fun ListingSource.verifyListingFlow(
    listingId: String,
    collector: FlowCollector<SuccessResult<*>>
) {
    debugOptionsStorage
    // The result is emitted to the collector only after unwrapResult returns.
    api.confirmListing(listingId, ConfirmListingRequest(false))
        .unwrapResult()
        .let { SuccessResult(it).also { res -> collector.emit(res) } }
}
