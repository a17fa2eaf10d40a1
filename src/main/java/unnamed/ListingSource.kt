package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ListingSource(
    private val listingApi: ListingApi,
    private val debugOptionsStorage: StringListener,
) : ListingLookupSource {

    /**
     * This is a cold flow, so each collection runs the fetch again and emits one result. The
     * operator id may be null.
     */
    override fun lookup(id: String): Flow<Result<ListingInfo>> {
        return flow {
            emit(
                listingApi.fetchListingSigning(
                    listingId = id,
                    operatorId = debugOptionsStorage.getTextOrNull(CAREALOT_OPERATOR_ID)
                )
            )
        }
    }
}
