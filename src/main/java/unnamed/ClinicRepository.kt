/*
 * Clinic data source: fetches of one clinic or all of them, a refresh by id, the listings, and
 * flows that observe clinics or list a region's clinics.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.ClinicListingsData

/**
 * Clinic lookups; every suspending call returns its outcome wrapped in a Result.
 */
interface ClinicRepository {
    fun observeClinics(): Flow<Result<ClinicInformation>>

    suspend fun fetchClinics(): Result<List<ClinicInformation>>

    suspend fun fetchClinic(str: String): Result<ClinicInformation>

    suspend fun refreshClinic(str: String): Result<ClinicInformation>

    suspend fun fetchClinicListings(): Result<ClinicListingsData>

    /**
     * Neither suspends nor returns a Result, so ClinicDetailLogic.enlistToClinic catches whatever
     * it throws instead.
     */
    fun selectClinic(str: String)

    fun createSource(state: Region2): Flow<Result<List<ClinicInformation>>>
}
