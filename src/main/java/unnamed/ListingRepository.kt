/*
 * Declares the suspending contract for listing data, from starting and confirming a listing
 * through reading, postponing, cancelling and syncing it; only clearListings is a plain,
 * non-suspending call.
 */
package unnamed

import okhttp3.ResponseBody
import se.elnefen.clinic.service.models.ConfirmListingRequest
import se.elnefen.clinic.service.models.FormListingRequest
import se.elnefen.clinic.service.models.GetClientAndProfileListingResponse
import se.elnefen.clinic.service.models.InitiateListingRequest
import se.elnefen.clinic.service.models.InitiateListingResponse
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PostponeListingRequest

interface ListingRepository {

    fun clearListings()

    /**
     * Only the initiate, fetch and confirm calls wrap their results in Result2. The other calls return
     * plain values or Unit.
     */
    suspend fun initiateListing(request: InitiateListingRequest): Result2<InitiateListingResponse>

    suspend fun fetchPatientListing(forceRefresh: Boolean): Result2<PatientListingResponse>

    suspend fun fetchClientAndProfileListing(forceRefresh: Boolean): Result2<GetClientAndProfileListingResponse>

    /**
     * Returns a plain Boolean rather than Result2, so how a failed check is reported is up to the
     * implementation.
     */
    suspend fun isAvailable(category: ListingCategory, forceRefresh: Boolean): Boolean

    /**
     * Hands back the raw okhttp ResponseBody, leaving any parsing to the caller.
     */
    suspend fun submitForm(@ParamAnnotation request: FormListingRequest): ResponseBody

    /**
     * The only call that takes a clinic id alongside its request model.
     */
    suspend fun confirmListing(clinicId: String, request: ConfirmListingRequest): Result2<Unit>

    suspend fun postponeListing(request: PostponeListingRequest)

    suspend fun cancelListing(id: Int)

    suspend fun isPendingSync(): Boolean

    suspend fun syncListings()

}
