/*
 * Drives a two-step listing signature. signListing reads the cached patient listing, takes the
 * first clinic's id, initiates the listing with the repository, keeps the response in
 * signListingState, and returns either a 1177 link or a BankID start entity. verifyListing must
 * follow a successful signListing: it reads that stored state, confirms the listing, tracks a
 * signed or failed analytics event, and syncs listings on success. Both calls share the one state
 * field, and a later signListing overwrites it.
 */
package unnamed

import se.elnefen.clinic.service.models.ConfirmListingRequest
import se.elnefen.clinic.service.models.InitiateListingRequest
import se.elnefen.clinic.service.models.InitiateListingResponse
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType
import se.elnefen.listing.service.StartListingEntity

class SignListingUseCase(
    private val listingRepository: ListingRepository,
    private val debugOptionsStorage: DebugOptionsStorage,
    private val commonAnalytics: CommonAnalytics,
) {
    /**
     * Set by signListing only after initiation succeeds, and verifyListing fails without it;
     * verifyListing does not reset it, so repeated verifications reuse the same stored response.
     */
    private var signListingState: SignListingState? = null

    /**
     * Initiates the signing of a listing by fetching the patient listing data and initiating the [ListingRepository.initiateListing] process.
     * @return [SignResult.Start] with the [StartListingEntity] needed to start the listing process for non-1177 clinics,
     * or [SignResult.Listing1177] with the link to the 1177 website for 1177 clinics.
     */
    suspend fun signListing(
        listingIds: List<String>,
        postponedListingIds: List<String>,
        origin: ListingOrigin,
        signMode: SignMode? = null,
    ): Result2<SignResult> {
        // Uses cached data (forceRefresh = false); any failure ends the call before anything is
        // initiated or stored.
        val patientListingResponse = listingRepository.fetchPatientListing(forceRefresh = false).toResult().getOrElse {
            Logger.e(it)
            return Result2.Failure("Failed to get listing response", it)
        }

        // A response with no clinic data yields a failure with an empty message instead of a
        // thrown exception.
        val clinicId = PatientListingUtils.getFirstClinicData(patientListingResponse)?.id ?: return Result2.Failure(
            "",
            IllegalStateException("No clinic associated with any patient"),
        )

        // Test BankID is requested whenever the debug storage lacks a scoped BankID.
        val initiateListingRequest = InitiateListingRequest(
            patientIds = listingIds,
            postponePatientIds = postponedListingIds,
            clinicId = clinicId,
            useTestBankId = !debugOptionsStorage.hasScopedBankID,
            mode = signMode,
        )
        // A failed initiation returns early and leaves any earlier signListingState in place.
        val initiateListingResponse = listingRepository.initiateListing(initiateListingRequest).toResult().getOrElse {
            Logger.e("Failed to initiate listing", it)
            return Result2.Failure("Failed to initiate listing", it)
        }

        val clinicName = PatientListingUtils.getClinicName(patientListingResponse)
        // Stored before branching on signType, so 1177 flows also get a verifiable state. The
        // count is floored at one: an empty listingIds list is stored as 1, while the 1177 result
        // below reports the raw 0. The stored signMode is the response's only when newEnlistFlow
        // is on; otherwise, or when the response has none, it is Plain.
        signListingState = SignListingState(
            response = initiateListingResponse,
            origin = origin,
            numberOfListedPatients = listingIds.size.coerceAtLeast(1),
            signMode = initiateListingResponse.signMode.takeIf { FeatureFlags.get(FeatureToggles.newEnlistFlow) } ?: SignMode.Plain,
        )
        return when (initiateListingResponse.signType) {
            SignType.Sign1177 -> Result2.Success(
                SignResult.Listing1177(
                    clinicName = clinicName,
                    listingUrl = initiateListingResponse.signUrl,
                    numberOfListedPatients = listingIds.size,
                    listingOrigin = origin,
                    listing1177PostData = initiateListingResponse.listing1177PostData,
                    signMode = initiateListingResponse.signMode,
                ),
            )

            else -> {
                // Only the non-1177 branch tracks a started event; a missing BankID session id
                // becomes an empty string.
                commonAnalytics.track(ListingStartedEvent(clinicName = clinicName))
                Result2.Success(
                    SignResult.Start(
                        StartListingEntity(
                            url = initiateListingResponse.signUrl,
                            sessionId = initiateListingResponse.bankIdSessionId.orEmpty(),
                        ),
                    ),
                )
            }
        }
    }

    suspend fun verifyListing(): Result2<SignStatus> {
        val state = signListingState
        if (state == null) {
            Logger.d("signListingState is null, cannot verify listing. Did you forget to call signListing()?")
            return Result2.Failure("", IllegalStateException("Cannot verify listing"))
        }

        // Unlike signListing, a failed fetch is tolerated here: the clinic name is derived from a
        // possibly null response.
        val patientListingResponse = listingRepository.fetchPatientListing(forceRefresh = false).toResult().getOrNull()
        val clinicName = PatientListingUtils.getClinicName(patientListingResponse)
        return when (
            val confirmResult = listingRepository.confirmListing(
                clinicId = state.response.bankIdSessionId.orEmpty(),
                request = ConfirmListingRequest(useTestBankId = !debugOptionsStorage.hasScopedBankID),
            )
        ) {
            is Result2.Success -> {
                commonAnalytics.track(
                    ListingSignedEvent(
                        clinicName = clinicName,
                        numberOfListedPatients = state.numberOfListedPatients,
                    ),
                )
                // Syncs only after a confirmed signature; the completed result is returned
                // whatever the sync call returns.
                listingRepository.syncListings()
                Result2.Success(SignStatus.Completed(state.origin))
            }

            is Result2.Failure -> {
                commonAnalytics.track(
                    ListingSignFailedEvent(
                        clinicName = clinicName,
                        numberOfListedPatients = state.numberOfListedPatients,
                    ),
                )
                // The repository's failure is returned unchanged once the failed event has been
                // tracked.
                confirmResult
            }
        }
    }

    private data class SignListingState(
        val response: InitiateListingResponse,
        val origin: ListingOrigin,
        val numberOfListedPatients: Int,
        val signMode: SignMode?,
    )
}
