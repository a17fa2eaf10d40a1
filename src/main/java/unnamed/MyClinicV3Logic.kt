package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * The family screen's logic (PatientListingViewModel): whether the signed-in account has children,
 * and its children, the account's profiles, each with its listing from the profile listings.
 */
class MyClinicV3Logic(
    private val carealot: CarealotClient,
    private val listingRepository: ListingRepository,
) : BooleanStateProvider {

    override suspend fun getState(): Result<Boolean> = runCatching {
        carealot.observeAccount().first()?.profiles?.isNotEmpty() == true
    }

    /**
     * A cold flow: each collection fetches the profile listings once and emits the children anew
     * for each account the SDK reports. The clinic name is not known here and stays null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStateFlow(): FlowBuilder<List<PatientEntry>> {
        val block: suspend (FlowCollector<List<PatientEntry>>) -> Unit = { collector ->
            val listings = listingRepository.fetchClientAndProfileListing(false).toResult().getOrNull()?.profileListings.orEmpty()
            carealot.observeAccount().collect { account ->
                collector.emit(account?.profiles.orEmpty().map { profile ->
                    val listing = listings.find { it.patientId == profile.id }
                    val isListed = listing?.isListed == true
                    PatientEntry(isListed, profile.id, profile.name, if (isListed) listing?.clinicId else null, null)
                })
            }
        }
        return FlowBuilder(block as Function2<FlowCollector<in List<PatientEntry>>, Continuation<in Unit>, Any?>)
    }
}
