/*
 * Wraps the listing API with an in-memory cache of the patient listing and the client-and-profile
 * listing, and answers availability and pending-sync questions from those cached results. Each
 * fetch stores its result on first use or when forced, failures included, and keeps it until
 * clearListings empties both caches. Form, initiate, confirm and postpone calls go straight to the
 * API.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import se.elnefen.clinic.service.models.ConfirmListingRequest
import se.elnefen.clinic.service.models.FormListingRequest
import se.elnefen.clinic.service.models.GetClientAndProfileListingResponse
import se.elnefen.clinic.service.models.InitiateListingRequest
import se.elnefen.clinic.service.models.InitiateListingResponse
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PostponeListingRequest

class CachedResponseListingRepository(
    private val listingApi: ListingApi,
    private val patientRepository: ProfileRepository,
    private val patientAbstraction: PatientRepository
) : ListingRepository {
    /**
     * A stored Failure also counts as cached, so a failed fetch keeps being returned until a
     * forced refresh or clearListings.
     */
    private var cachedPatientListing: Result2<PatientListingResponse>? = null
    private var cachedClientAndProfileListing: Result2<GetClientAndProfileListingResponse>? = null

    override suspend fun fetchPatientListing(forceRefresh: Boolean): Result2<PatientListingResponse> {
        if (forceRefresh || cachedPatientListing == null)
            cachedPatientListing = listingApi.getPatientListing()
        return cachedPatientListing!!
    }

    override suspend fun syncListings() {
        // Both fetches are forced, patient listing first. The results are discarded and only the
        // caches are refilled.
        fetchPatientListing(forceRefresh = true)
        fetchClientAndProfileListing(forceRefresh = true)
    }

    override suspend fun isAvailable(
        listingCategory: ListingCategory,
        forceRefresh: Boolean
    ): Boolean {
        // A failed fetch answers false instead of passing on the error.
        val response = when (val result = fetchPatientListing(forceRefresh)) {
            is Result2.Failure -> null
            is Result2.Success -> result.value
        } ?: return false
        // Categories for which isChild() holds check the child wall flag. All others check the
        // adult one.
        val mandatoryAddressesAdded =
            if (listingCategory.isChild()) response.listingWallChild
            else response.listingWallAdult

        // With no listings, all() is true, so the answer rests on the wall flag alone: an empty
        // list with a true flag gives true.
        return response.listings.all { it.listingPossible }
                && mandatoryAddressesAdded
    }

    override suspend fun submitForm(form: FormListingRequest): ResponseBody =
        listingApi.postFormListing(form)

    override suspend fun fetchClientAndProfileListing(forceRefresh: Boolean): Result2<GetClientAndProfileListingResponse> {
        if (forceRefresh || cachedClientAndProfileListing == null)
            cachedClientAndProfileListing = listingApi.getClinicClientAndProfile()
        return cachedClientAndProfileListing!!
    }

    /**
     * Emits once, reusing the cached patient listing if present, then completes. Later cache
     * changes are not seen.
     */
    fun observeListing(): Flow<Result2<PatientListingResponse>> = flow {
        emit(fetchPatientListing(false))
    }

    /**
     * The patients that may be listed: the listable entries of a fresh patient listing, each named
     * through the patient source. A failed listing or an unknown patient gives a failure.
     */
    fun loadPatients(): Flow<Result<List<PatientData>>> =
        flow { with(ListableProfilesSuspendLambda) { getListableProfiles(this@flow) } }
            .flatMapLatest { ids ->
                ids.fold(
                    onSuccess = { patientIds ->
                        if (patientIds.isEmpty()) {
                            // combine over an empty list of flows emits nothing, so the empty case
                            // needs its own single emission.
                            flowOf(Result.success(emptyList()))
                        } else {
                            // combine waits until every patient flow has emitted, then re-emits on
                            // each change. flatMapLatest cancels it when a new id list arrives.
                            combine(patientIds.map { patientAbstraction.patientById(it) }) { patients ->
                                runCatching { patients.map { it.getOrThrow() } }
                            }
                        }
                    },
                    onFailure = { flowOf(Result.failure(it)) },
                )
            }

    override suspend fun initiateListing(
        body: InitiateListingRequest
    ): Result2<InitiateListingResponse> = listingApi.initiateListing(body)

    /**
     * The next fetch of either listing then goes back to the API.
     */
    override fun clearListings() {
        cachedPatientListing = null
        cachedClientAndProfileListing = null
    }

    override suspend fun isPendingSync(): Boolean {
        val response = when (val result = fetchClientAndProfileListing(false)) {
            is Result2.Failure -> null
            is Result2.Success -> result.value
        }
        // Uses the cached client-and-profile listing without forcing a fetch, and is true when any
        // profile listing or the client listing is marked listed. A failed fetch gives false.
        return response
            ?.let { (it.profileListings + it.clientListing).any { listing -> listing.isListed } }
            ?: false
    }

    override suspend fun confirmListing(uniqueRegistrationId: String, body: ConfirmListingRequest) =
        listingApi.confirmListing(uniqueRegistrationId, body)

    override suspend fun postponeListing(body: PostponeListingRequest) {
        listingApi.postponeListing(body)
    }

    override suspend fun cancelListing(uniqueRegistrationId: Int) {
        listingApi.getCategoryConfiguration(uniqueRegistrationId)
    }
}
