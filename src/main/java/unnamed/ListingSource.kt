package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The BankID signing screen's use case (BankIdSigningViewModel): the listing of a signed session
 * confirmed over the listing API, one result per collection.
 */
internal class ListingSource(
    val listingApi: ListingApi,
    val debugOptionsStorage: DebugOptionsStorage,
) : Lookup {

    /**
     * This is a cold flow, so each collection runs the confirmation again and emits one result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(key: String): FlowBuilder<Result<*>> {
        val block: suspend (FlowCollector<Result<*>>) -> Unit = { collector -> verifyListingFlow(key, collector) }
        return FlowBuilder(block as Function2<FlowCollector<in Result<*>>, Continuation<in Unit>, Any?>)
    }
}
