package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The soft listing wall: before a conversation is started in a category, checks the patient's
 * listing status and whether the category asks for listing. A patient without an active listing
 * in a category that requires one is sent to the listing wall.
 */
class SoftWallUseCase(
    private val listingRepository: ListingRepository,
    private val json: Json,
    private val errorMapper: ErrorMapper,
) {
    sealed class Outcome {
        data class Proceed(val category: ListingCategory, val overrideMetadata: JsonObject?) : Outcome()

        data class ErrorState(val error: CommonDialogData) : Outcome()

        data object ListingWallRequired : Outcome()
    }

    suspend operator fun invoke(category: ListingCategory): Outcome {
        // A failed listing fetch is shown as an error rather than letting the patient past the wall.
        val listing = when (val response = listingRepository.fetchPatientListing(forceRefresh = false)) {
            is Result2.Success -> response.value
            is Result2.Failure -> return Outcome.ErrorState(errorMapper.map(response.error))
        }
        val isListed = PatientListingUtils.hasActiveListings(listing)
        return if (!isListed && ListingWallUseCase.isPatientRequiredToBeListed(category, false, listingRepository)) {
            Outcome.ListingWallRequired
        } else {
            Outcome.Proceed(category, null)
        }
    }
}
