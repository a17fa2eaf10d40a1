package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The overview's listing status check: succeeds when one of the patient's listings asks to be
 * listed, and fails otherwise or when the listing cannot be fetched.
 */
class DoktorOverviewUseCase(
    private val listingRepository: ListingRepository,
) {
    operator fun invoke(): Flow<Result<Unit>> = flow {
        val listing = listingRepository.fetchPatientListing(forceRefresh = false).toResult()
        emit(
            listing.mapCatching { response ->
                check(response.listings.any { it.askToList }) { "No listing asks to be listed" }
            },
        )
    }
}
