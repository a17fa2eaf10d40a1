package unnamed

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import se.elnefen.network.common.models.PatientType
import se.elnefen.vaccine.models.Vaccination
import se.elnefen.vaccine.models.VaccinationEdit
import se.elnefen.vaccine.models.VaccinationSummaryResponse
import se.elnefen.vaccine.models.Vaccinations

/**
 * Vaccinations of the user (profileId null) or of one of their profiles. Every call suspends and
 * wraps its outcome in Result2. The paths are not given by the code that calls this interface.
 */
internal interface VaccineApi {

    @GET("/v1/vaccinations/summary")
    suspend fun getVaccinationSummary(
        @Query("profile_id") profileId: String?,
    ): Result2<VaccinationSummaryResponse>

    @GET("/v1/vaccinations")
    suspend fun getVaccinations(
        @Query("type") type: PatientType,
        @Query("profile_id") profileId: String?,
        @Query("vaccine_id") vaccineId: String,
    ): Result2<Vaccinations>

    @POST("/v1/vaccinations")
    suspend fun registerVaccination(
        @Body vaccination: VaccinationEdit,
    ): Result2<Vaccination>

    /**
     * vaccineId is the id of the registered dose (Vaccination.id) being changed.
     */
    @PUT("/v1/vaccinations/{vaccination_id}")
    suspend fun editVaccination(
        @Path("vaccination_id") vaccineId: String,
        @Body vaccination: VaccinationEdit,
    ): Result2<Vaccination>

    @DELETE("/v1/vaccinations/{vaccination_id}")
    suspend fun deleteVaccination(
        @Path("vaccination_id") vaccineId: String,
    ): Result2<Unit>
}
