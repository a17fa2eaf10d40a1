package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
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
     * Failures are cached too and are returned until a forced refresh or clearListings.
     */
    private var cachedPatientListing: Result2<PatientListingResponse>? = null
    private var cachedClientAndProfileListing: Result2<GetClientAndProfileListingResponse>? = null

    override suspend fun getListing(forceRefresh: Boolean): Result2<PatientListingResponse> {
        if (forceRefresh || cachedPatientListing == null)
            cachedPatientListing = listingApi.getPatientListing()
        return cachedPatientListing!!
    }

    /**
     * Only the cache update matters here. The returned results are dropped.
     */
    override suspend fun reloadListing() {
        getListing(forceRefresh = true)
        getClientAndProfileListings(forceRefresh = true)
    }

    override suspend fun isListingWallRequired(
        listingCategory: ListingCategory,
        forceRefresh: Boolean
    ): Boolean {
        // A failed fetch means no wall is required.
        val response = when (val result = getListing(forceRefresh)) {
            is Result2.Failure -> null
            is Result2.Success -> result.value
        } ?: return false
        val mandatoryAddressesAdded =
            if (listingCategory.isChild()) response.listingWallChild
            else response.listingWallAdult

        // Requires the category's flag and every listing to be possible. With no patient listings,
        // all() is true, so only the flag decides.
        return response.patientListings.all { it.listingPossible }
                && mandatoryAddressesAdded
    }

    override suspend fun submitForm(form: FormListingRequest): SubmitResult =
        listingApi.submitForm(form)

    override suspend fun getClientAndProfileListings(forceRefresh: Boolean): Result2<GetClientAndProfileListingResponse> {
        if (forceRefresh || cachedClientAndProfileListing == null)
            cachedClientAndProfileListing = listingApi.getClinicClientAndProfile()
        return cachedClientAndProfileListing!!
    }

    /**
     * Emits once from the cache and does not follow later changes.
     */
    override fun observeListing(): Flow<Result2<PatientListingResponse>> = flow {
        emit(getListing(false))
    }

    override suspend fun initiateListing(
        body: InitiateListingRequest
    ): Result2<InitiateListingResponse> = listingApi.initiateListing(body)

    override fun clearListings() {
        cachedPatientListing = null
        cachedClientAndProfileListing = null
    }

    override fun observeListingState(): Flow<ListingState> {
        // Fetches lazily on collection, reusing the cached result unless cleared.
        val clientAndProfileListings = flow { emit(getClientAndProfileListings(false)) }
        val listings = combine(patientRepository.observePatient(), clientAndProfileListings) { patient, result ->
            patient to result
        }
        val hasSelectedPatient = patientAbstraction.observeSelectedPatient().map { it != null }
        val hasPatients = patientAbstraction.observePatients().map { it.isNotEmpty() }
        val patientsReady = combine(hasPatients, hasSelectedPatient) { patients, selected -> patients && selected }
        // combine emits nothing until every source has emitted once. Ready means at least one
        // patient exists and one is selected.
        return combine(patientsReady, listings) { ready, (patient, result) ->
            ListingState(ready, patient, result)
        }
    }

    override suspend fun isAnyProfileListedAtClinic(): Boolean {
        val response = when (val result = getClientAndProfileListings(false)) {
            is Result2.Failure -> null
            is Result2.Success -> result.value
        }
        // A failure, or no listed profile or client listing, gives false.
        return response
            ?.let { (it.profileListings + it.clientListings).any { listing -> listing.isListed } }
            ?: false
    }

    override suspend fun confirmListing(uniqueRegistrationId: String, body: ConfirmListingRequest) =
        listingApi.confirmListing(uniqueRegistrationId, body)

    override suspend fun postponeListing(body: PostponeListingRequest) =
        listingApi.postponeListing(body)

    override suspend fun cancelListing(uniqueRegistrationId: Int) =
        listingApi.getCategoryConfiguration(uniqueRegistrationId)
}
