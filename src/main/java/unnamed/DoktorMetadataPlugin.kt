/*
 * Builds the customer metadata attached when a conversation is created. It combines listing,
 * clinic, premium-health and category data into a DoktorCustomerMetadata and encodes it as a JSON
 * object. getCreateConversationMetadata delegates to getCustomerMetadata, which reuses the
 * listed-exempt and listed-at results cached in two fields and fetches them only while a field is
 * unset. preHeatMetadata fills the same fields ahead of time and overwrites whatever they hold.
 * The service fee, premium-health org number and clinic sign URL are fetched again on every call.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.metadata.conversation.DoktorCustomerMetadata
import se.elnefen.metadata.conversation.ListedAtMetadata
import se.elnefen.metadata.conversation.ListedExemptMetadata

class DoktorMetadataPlugin(
    private val clinicRepository: ClinicRepository,
    private val json: Json,
    private val listingRepository: ListingRepository,
    private val premiumHealthRepository: PremiumHealthRepository,
    private val analytics: CommonAnalytics,
    private val carealot: CarealotClient,
) : MetadataPlugin {
    /**
     * A null field means not fetched yet. A stored Failure is non-null, so it is reused as is and
     * is not retried until preHeatMetadata runs again.
     */
    private var listedExemptResult: Result2<ListedExemptMetadata?>? = null
    private var listedAtResult: Result2<ListedAtMetadata?>? = null

    /**
     * A fetch failure is tracked and logged, then turned into null. A clinic without listedExempt
     * also gives null, so callers cannot tell the two cases apart.
     */
    private suspend fun getListedExemptMetadataForClinic(clinicId: String): ListedExemptMetadata? {
        val clinic = clinicRepository.fetchClinic(clinicId)
        clinic.onFailure { error ->
            analytics.track(ListingFailedEvent(clinicId))
            Logger.e(error, "Failed to get listing metadata")
        }
        return when (val c = clinic.getOrNull()) {
            null -> null
            else -> c.listedExempt?.let { listedExempt ->
                ListedExemptMetadata(
                    listedExempt = listedExempt,
                    clinicName = c.name
                )
            }
        }
    }

    /**
     * Only a failed listing fetch becomes a Failure, and it is logged here. A failed clinic lookup
     * inside the Success branch still gives Success(null).
     */
    private suspend fun getListedExemptMetadata(): Result2<ListedExemptMetadata?> {
        val result: Result2<ListedExemptMetadata?> = when (
            val response = listingRepository.fetchClientAndProfileListing(
                forceRefresh = false
            )
        ) {
            is Result2.Success -> {
                val profileListing = response.value.clientListing
                val clinicId = profileListing.clinicId
                // A listed patient uses its own clinic, otherwise the suggested clinic is used
                val listedExemptMetadata = if (profileListing.isListed && clinicId != null) {
                    getListedExemptMetadataForClinic(clinicId)
                } else {
                    getSuggestedClinicId()?.let { suggestedClinicId ->
                        getListedExemptMetadataForClinic(suggestedClinicId)
                    }
                }
                Result2.Success(listedExemptMetadata)
            }
            is Result2.Failure -> response
        }
        if (result is Result2.Failure) {
            Logger.e(result.error, "Failed to get listing metadata")
        }
        return result
    }

    /**
     * Can return null in case of errors or no clinic is found.
     */
    private suspend fun getClinicSignUrl(): String? {
        // This is the only call here that forces a refresh of the patient listing. A null response
        // gives null before any result handling.
        val listing =
            listingRepository.fetchPatientListing(
                forceRefresh = true
            ) ?: return null

        // Only the first clinic of the first listing with patientType Adult is used. A failure is
        // logged as a warning and gives null.
        return listing.toResult().fold(
            onSuccess = { response ->
                val adultClinic = response
                    .listings.find { it.patientType == PatientType.Adult }
                    ?.clinics
                    ?.firstOrNull()

                adultClinic?.signUrl
            },
            onFailure = { error ->
                Logger.w(error, "Failed to get clinic sign url")
                null
            }
        )
    }

    /**
     * Unlike getListedExemptMetadata, an unlisted patient gets no fallback clinic here. A listing
     * failure is returned without logging.
     */
    private suspend fun getListedAtMetadata(): Result2<ListedAtMetadata?> {
        val response = when (
            val result = listingRepository.fetchClientAndProfileListing(
                forceRefresh = false
            )
        ) {
            is Result2.Success -> result.value
            is Result2.Failure -> return result
        }
        val profileListing = response.clientListing
        val listedAtMetadata =
            if (profileListing.isListed) {
                profileListing.clinicId?.let { clinicId ->
                    getListedAtMetadataForClinic(clinicId)
                }
            } else {
                null
            }
        return Result2.Success(listedAtMetadata)
    }

    /**
     * A failed clinic fetch is mapped to null with no tracking or logging.
     */
    private suspend fun getListedAtMetadataForClinic(clinicId: String): ListedAtMetadata? =
        clinicRepository
            .fetchClinic(clinicId).getOrNull()
            ?.let { clinic ->
                ListedAtMetadata(
                    clinicId = clinic.clinicId,
                    clinicName = clinic.name
                )
            }

    /**
     * Returns null when getCustomerMetadata finds nothing to report.
     */
    override suspend fun getCreateConversationMetadata(categoryId: Int): JsonObject? {
        val metadata = getCustomerMetadata(categoryId)
        return metadata?.let {
            json.encodeToJsonElement(DoktorCustomerMetadata.serializer(), it).jsonObject
        }
    }

    private suspend fun getCustomerMetadata(categoryId: Int): DoktorCustomerMetadata? {
        val listedExemptMetadataResult = listedExemptResult
            ?: getListedExemptMetadata().also { listedExemptResult = it }
        val listedExemptMetadata = (listedExemptMetadataResult as? Result2.Success)?.value
        val listedAtMetadataResult = listedAtResult ?: getListedAtMetadata().also { listedAtResult = it }
        val listedAtMetadata = (listedAtMetadataResult as? Result2.Success)?.value
        // A failed fetch only leaves serviceFee null. It does not abort building the metadata.
        val api = listingRepository.fetchPatientListing(
            forceRefresh = false
        ) as? Result2.Success
        val response = api?.value
        val serviceFee = response?.serviceFee
        // Reads only the first emission of the categories flow. The category counts as premium
        // when any visible category has the requested id.
        val isPremiumHealth = carealot.categories().first().filterVisible(json)
            .any { category -> category.id == categoryId }
        // The premium user is fetched only for premium categories. A failed fetch gives a null org
        // number.
        val premiumHealthOrgNumber =
            if (isPremiumHealth) (premiumHealthRepository.getPremiumUser() as? Result2.Success)?.value?.orgNumber else null
        val clinicListingUrl = getClinicSignUrl()

        // isPremiumHealth is not part of this check. A premium category with no org number and
        // every other field null still returns null.
        return if (listedExemptMetadata != null || listedAtMetadata != null || serviceFee != null || premiumHealthOrgNumber != null || clinicListingUrl != null) {
            DoktorCustomerMetadata(
                listedExempt = listedExemptMetadata?.listedExempt,
                listedExemptClinicName = listedExemptMetadata?.clinicName,
                listedAtClinicId = listedAtMetadata?.clinicId,
                listedAtClinicName = listedAtMetadata?.clinicName,
                serviceFee = serviceFee,
                isPremiumHealth = isPremiumHealth,
                premiumHealthOrgNumber = premiumHealthOrgNumber,
                clinicListingUrl = clinicListingUrl
            )
        } else {
            null
        }
    }

    /**
     * Overwrites both caches unconditionally, so calling it is also how a cached Failure gets
     * refreshed.
     */
    suspend fun preHeatMetadata() {
        listedExemptResult = getListedExemptMetadata()
        listedAtResult = getListedAtMetadata()
    }

    /**
     * Returns null on a failed fetch, or when the listing yields no clinic id.
     */
    private suspend fun getSuggestedClinicId(): String? {
        val result = (listingRepository.fetchPatientListing(
            forceRefresh = false
        ) as? Result2.Success)?.value ?: return null

        return PatientListingUtils.findFirstAdult(result)?.clinics?.firstOrNull()?.id
    }
}
