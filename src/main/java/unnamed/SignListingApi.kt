package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import se.elnefen.clinic.models.listing.SignListingResponse
import se.elnefen.listing.listening.model.EventData
import se.elnefen.listing.listening.model.ListeningData

/**
 * What the listening mode runs on: the page it starts at, the clinic's listening data, the events
 * the page's script reports and the signing of the listing.
 */
interface SignListingApi {
    fun fetchConfiguration(): Flow<Result<String>>

    fun fetchSigns(clinicId: String): Flow<Result<ListeningData>>

    /**
     * Parses a message of the page's script; the listing arrives wrapped in a Result.
     */
    fun fetchSignListing(message: String): Result<EventData>

    suspend fun signListing(clinicId: String): Result<SignListingResponse>
}
