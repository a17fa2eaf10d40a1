/*
 * Decides whether the patient should be asked to get listed, and returns a Flow that emits one
 * Result. A local check of two expiry flags is combined with the clinic listings, the patient
 * listing and the first Carealot status. A success also stores a ten-day AskedToGetListed expiry.
 */
package unnamed

import kotlin.Result
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class ListingPromptLogic(
    private val clinicRepository: ClinicRepository,
    private val listingRepository: ListingRepository,
    private val localFlag: TimestampListener2,
    private val carealot: CarealotApi,
) : ListingPromptSource {

    override suspend fun shouldAskToGetListed(): Flow<Result<Unit>> {
        val outerCheck = flow<Result<Unit>> {
            // Both flags are read before deciding
            val askedToGetListed = localFlag.isExpired(ListingState2.AskedToGetListed)
            val noChildrenSelected = localFlag.isExpired(ListingState2.NoChildrenSelected)
            when {
                // If isExpired is true for either state, a failure is emitted, and the combine
                // below passes it on without reading the patient listing or the Carealot status.
                askedToGetListed || noChildrenSelected -> {
                    emit(Result.failure(IllegalStateException("Should not ask to list again")))
                }

                else -> {
                    emit(Result.success(Unit))
                }
            }
        }

        // fetchClinicListings() runs once when this function is called, before collection; combine
        // pairs its result with the single emission of outerCheck.
        return outerCheck
            .combine(
                flowOf(clinicRepository.fetchClinicListings())
            ) { outerFlow, queryResult ->
                outerFlow.onFailure { return@combine Result.failure(it) }

                // A failure here is logged and ends the combine before the clinic result is looked
                // at.
                val result = listingRepository.fetchPatientListing(true)
                    .toResult()
                    .onFailure { Logger.error(it, "Failed to get listing")  }
                    .getOrElse { return@combine Result.failure(it) }

                // This is true if any patient listing has askToList set, and false for an empty
                // list.
                val hasListings = result.listings.any { it.askToList }

                val clinicListingData = queryResult.getOrElse { return@combine Result.failure(it) }

                val clinicListings = clinicListingData.profileListings

                val isClinicInactive =  !clinicListingData.clinic.active
                val isAnyListingRemoved = clinicListings.any { !it.listed }
                val isClinicInactiveWithNoListings = !clinicListingData.clinic.active &&
                    clinicListings.isEmpty()

                // Only the first status emission is read. An empty flow or a null status counts as
                // no missed call.
                val hasMissedCarealotCall = carealot.observeStatus().firstOrNull()?.hasMissedCall ?: false

                // Any one condition is enough. For example, an active clinic with every listing
                // listed, no askToList and no missed call still passes, because
                // !hasMissedCarealotCall is true.
                val shouldCheckForListing = (isClinicInactive ||
                        isAnyListingRemoved ||
                        isClinicInactiveWithNoListings ||
                        !hasMissedCarealotCall ||
                        hasListings)

                if (shouldCheckForListing) {
                    // The flag check at the top reads this expiry on later calls.
                    localFlag.setExpiry(ListingState2.AskedToGetListed, 10.days)
                    return@combine Result.success(Unit)
                }
                // This is reached only when the clinic is active, every listing is listed, no
                // listing asks to list and a missed Carealot call was seen.
                return@combine Result.failure(IllegalStateException("Should not ask to get listed"))
            }
    }

}
