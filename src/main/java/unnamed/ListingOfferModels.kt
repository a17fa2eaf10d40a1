package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import se.elnefen.clinic.service.models.ClinicData
import se.elnefen.clinic.service.models.PatientType

// The listing offer's use case and patients, as ListingOfferViewModel and its screen use them.

/** A patient the offer can list: the account's adult or one of its children, and their county. */
data class Patient(
    val id: String,
    val name: String,
    val type: PatientType,
    val region: Region2,
)

/** A patient of the offer and whether it is picked for the listing. */
data class SelectablePatient(val patient: Patient, val selected: Boolean)

/** The clinic offered for listing and the listing method its sign type and mode give. */
data class ListingOffer(val clinic: ClinicData, val listingMethod: ListingMethod)

/**
 * What the listing offer loads: the clinic offered (the one chosen on the way, else the
 * recommended one, as profile selection signs at it) and the patients who can be listed there,
 * named from the signed-in account.
 */
class ListingOfferUseCase(
    private val listingRepository: ListingRepository,
    private val patientApi: PatientApi,
    private val carealot: CarealotClient,
    private val clinicRepository: ClinicRepository,
) {
    /**
     * Emits the offer once; a failed load or an unknown listing method is logged and emits nothing.
     * With no clinic to offer the flow fails with NoClinicsException.NO_CLINICS.
     */
    fun loadOffer(): Flow<ListingOffer> = flow {
        val clinic = clinicRepository.observeClinics().first().mapCatching(ClinicInfoToDataMapper).getOrElse {
            if (it is NoClinicsException) throw it
            Logger.error(it, "Failed to load the listing offer")
            return@flow
        }
        ListingMethod.parse(clinic.signType, clinic.signMode)
            .onSuccess { emit(ListingOffer(clinic, it)) }
            .onFailure { Logger.error(it, "Failed to parse the listing method") }
    }

    /**
     * Emits the patients who can be listed once: the adult under the account name, the children
     * under their profile names, all in the signed-in patient's county.
     */
    fun loadPatientList(): Flow<List<Patient>> = flow {
        val listing = when (val result = listingRepository.fetchPatientListing(false)) {
            is Result2.Success -> result.value
            is Result2.Failure -> {
                Logger.error("Failed to load the patients to list", result.error)
                return@flow
            }
        }
        val region = (patientApi.getPatient() as? Result2.Success)?.value?.countyCode
            ?.let { Region2.findByName(it) } ?: Region2.Unknown
        val account = carealot.observeAccount().first()
        val patients = listing.listings.filter { it.listingPossible }.mapNotNull { patient ->
            val name = when (patient.patientType) {
                PatientType.Adult -> account?.name
                PatientType.Child -> account?.profiles?.firstOrNull { it.id == patient.patientId }?.name
            } ?: return@mapNotNull null
            Patient(patient.patientId, name, patient.patientType, region)
        }
        emit(patients)
    }

    /** Nobody of the account is listed yet; a failed fetch counts as not listed. */
    suspend fun isListingAllowed(): Boolean = !listingRepository.isPendingSync()

    /** Leaving the offer drops the cached listings, so the next offer loads them again. */
    fun leaveListing() = listingRepository.clearListings()
}
