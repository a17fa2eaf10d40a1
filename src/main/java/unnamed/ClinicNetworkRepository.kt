/*
 * Keeps a selected clinic id and turns it into a stream of clinic lookups, and also wraps single
 * clinic, patient and listing API calls as Kotlin `Result`s. The id starts as null, and null means
 * resolve a default: first the clinic from the patient's listing, then the first clinic of the
 * patient's county region. A non-null id set through `selectClinic` is resolved by `refreshClinic`
 * against the clinics of the patient's county.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.ClinicListingsData

class ClinicNetworkRepository(
    private val clinicApi: ClinicApi,
    val patientApi: PatientApi,
    private val listingApi: ListingApi,
) : ClinicRepository {
    /**
     * `MutableStateFlow` drops a value equal to the current one, so selecting the same id twice
     * does not start a second lookup.
     */
    private val selectedClinicState: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * `mapLatest` cancels a lookup still in flight when a new id arrives, so only the newest
     * selection's result is emitted. Each collector of `observeClinics` runs its own lookups.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val selectedClinic: Flow<Result<ClinicInformation>> = selectedClinicState
        .mapLatest { clinicId ->
            if (clinicId != null) {
                refreshClinic(clinicId)
            } else {
                // Fall back to the first clinic of the patient's county when no recommended clinic is found
                val recommendedClinic = findRegionalClinicForPatient().toResult()
                // Only a failure of the listing-based lookup is logged; the county fallback's own
                // result is returned as-is, success or failure.
                val exception = recommendedClinic.exceptionOrNull()
                if (exception == null) {
                    recommendedClinic
                } else {
                    Logger.logWarning(exception, "Failed to get recommended clinic")
                    findFirstClinicForRegion().toResult()
                }
            }
        }

    /**
     * Chains patient id, then listings, then the listing for that patient, then its first clinic
     * id, then clinic info for that id. The `return` inside each `getOrElse` leaves this function
     * early with a Failure.
     */
    private suspend fun findRegionalClinicForPatient(): Result2<ClinicInformation> {
        val patientId = patientApi.getPatient().toResult()
            .getOrElse { exception ->
                Logger.logError(exception, "Failed to get patient")
                return Result2.Failure("Failed to get patient", exception)
            }
            .id

        val patientListings = listingApi.getPatientListing().toResult()
            .getOrElse { exception ->
                Logger.logError(exception, "Failed to get listing")
                return Result2.Failure("Failed to get listing", exception)
            }

        // A patient with no matching listing fails without an exception cause.
        val patientListing = patientListings.listings.find { it.patientId == patientId }
            ?: return Result2.Failure("Failed to find patient with id")

        val clinicId = patientListing.clinics.firstOrNull()?.id
            ?: return Result2.Failure("Failed to find any patient clinics")

        val response = clinicApi.getClinicInfoById(id = clinicId).toResult()
            .getOrElse { exception ->
                Logger.logException(exception)
                return Result2.Failure("Failed to get regional clinics", exception)
            }
        val clinic = response.clinics.firstOrNull()
            ?: return Result2.Failure("Regional clinic response is empty")
        return Result2.Success(clinic)
    }

    private suspend fun findFirstClinicForRegion(): Result2<ClinicInformation> {
        val patient = patientApi.getPatient().toResult().getOrElse { exception ->
            return Result2.Failure("Failed ot get profile", exception)
        }
        // Fails when the patient has no county code or `Region2.findByName` yields null for it.
        val countyCode = patient.countyCode?.let { Region2.findByName(it) }
            ?: return Result2.Failure("Profile missing county code", IllegalStateException())

        val clinicFlow = createSource(countyCode)
        // `createSource` emits once, so the first value is the whole answer; an empty flow becomes
        // a Failure.
        val clinicsResult = clinicFlow.firstOrNull()
            ?: return Result2.Failure("Failed to get first clinic response for region")
        // An empty clinic list has already been turned into a `NO_CLINICS` failure inside
        // `createSource`, so that case arrives through `onFailure`.
        return clinicsResult.fold(
            onSuccess = { clinics ->
                clinics.firstOrNull()?.let { countyClinic -> Result2.Success(countyClinic) }
                    ?: Result2.Failure("Failed to find first clinic")
            },
            onFailure = { cause ->
                Result2.Failure("Failed to get regional clinic for $countyCode", cause)
            },
        )
    }

    override fun selectClinic(clinicId: String) {
        selectedClinicState.update { clinicId }
    }

    override fun observeClinics(): Flow<Result<ClinicInformation>> = selectedClinic

    override suspend fun fetchClinics(): Result<List<ClinicInformation>> {
        // Asks with a null clinic id and keeps only the `clinics` list; a Failure passes through
        // unchanged.
        val clinics = when (val clinicInfo = clinicApi.getClinicInfo(clinicId = null)) {
            is Result2.Success -> Result2.Success(clinicInfo.value.clinics)
            is Result2.Failure -> clinicInfo
        }
        return clinics.toResult()
    }

    override suspend fun fetchClinic(clinicId: String): Result<ClinicInformation> {
        val clinicInformation = when (val clinicInfo = clinicApi.getClinicInfo(clinicId = clinicId)) {
            is Result2.Success -> try {
                // `first()` throws `NoSuchElementException` on an empty list, and the catch turns
                // it into a Failure.
                Result2.Success(clinicInfo.value.clinics.first())
            } catch (e: Throwable) {
                Result2.Failure(e.message ?: "", e)
            }

            is Result2.Failure -> clinicInfo
            null -> Result2.Failure("", NullPointerException("this is null"))
        }
        return clinicInformation.toResult()
    }

    override suspend fun fetchClinicListings(): Result<ClinicListingsData> {
        return clinicApi.getClinicListings().toResult()
    }

    /**
     * Fetches the patient's county clinics and matches `clinicId` locally, not through the by-id
     * endpoint. An empty county list fails with `NO_CLINICS`, and a list with no match fails with
     * `IllegalStateException`.
     */
    override suspend fun refreshClinic(clinicId: String): Result<ClinicInformation> {
        val patient = patientApi.getPatient().toResult().getOrElse {
            Logger.logError(it, "Failed to get patient")
            return Result.failure(it)
        }
        val clinics = clinicApi.getClinicInfoByRegion(patient.countyCode).toResult()
            .getOrElse {
                Logger.logError(it, "Failed to get regional clinics for ${patient.countyCode}")
                return Result.failure(it)
            }
            .clinics
            .takeIf { it.isNotEmpty() }
            ?: return Result.failure(NoClinicsException.NO_CLINICS)
        return clinics
            .find { clinic -> clinic.clinicId == clinicId }
            ?.let { clinic -> Result.success(clinic) }
            ?: Result.failure(IllegalStateException("Failed to find clinic"))
    }

    /**
     * This is a cold flow, so every collection makes a new request and emits one `Result`. The
     * region's enum-style `name` is sent as the region code.
     */
    override fun createSource(region: Region2): Flow<Result<List<ClinicInformation>>> = flow {
        val regionCode = region.name
        val clinicInfoRes = clinicApi.getClinicInfoByRegion(regionCode)
        emit(
            clinicInfoRes.toResult().mapCatching { clinicInfo ->
                clinicInfo.clinics
                    .takeIf { clinics -> clinics.isNotEmpty() }
                    ?: throw NoClinicsException.NO_CLINICS
            }
        )
    }
}
