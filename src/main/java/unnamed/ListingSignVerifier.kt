package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.clinic.service.models.ConfirmListingRequest

/**
 * The [Lookup] BankIdSigningViewModel verifies a listing with once BankID has signed it: the key
 * is the BankID session, whose listing is confirmed as SignListingUseCase.verifyListing confirms
 * it (test BankID unless the debug options hold the scoped one), and the listings are synced
 * after a confirmation. The flow emits the one result.
 */
class ListingSignVerifier(
    private val listingRepository: ListingRepository,
    private val debugOptionsStorage: DebugOptionsStorage,
) : Lookup {

    override fun invoke(key: String): FlowBuilder<kotlin.Result<*>> {
        val block: suspend FlowCollector<kotlin.Result<*>>.() -> Unit = {
            val result = listingRepository.confirmListing(
                clinicId = key,
                request = ConfirmListingRequest(useTestBankId = !debugOptionsStorage.hasScopedBankID),
            ).toResult()
            if (result.isSuccess) {
                listingRepository.syncListings()
            }
            emit(result)
        }
        // A suspend block of one receiver is the Function2 of collector and continuation that
        // FlowBuilder runs.
        @Suppress("UNCHECKED_CAST")
        return FlowBuilder(block as Function2<FlowCollector<kotlin.Result<*>>, Continuation<Unit>, Any?>)
    }
}
