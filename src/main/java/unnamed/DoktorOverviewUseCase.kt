package unnamed

/**
 * The overview's listing status check: a listing the patient signed that has not reached the
 * backend yet is sent again.
 */
class DoktorOverviewUseCase(
    private val listingRepository: ListingRepository,
) {
    suspend fun listingStatusCheck() {
        if (listingRepository.isPendingSync()) {
            listingRepository.syncListings()
        }
    }
}
