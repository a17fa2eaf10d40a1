/*
 * Retrofit endpoints that return wrapped results: one fetches clinic listings, and the other three
 * query the same static-clinics path, differing only in the query parameter they send.
 */
package unnamed

import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.models.ClinicListingsData
import retrofit2.http.GET
import retrofit2.http.Query

interface ClinicApi {
    @GET("v1/listing/clinic")
    suspend fun getClinicListings(): Result2<ClinicListingsData>

    @GET("v1/clinic/static-clinics")
    suspend fun getClinicInfoById(@Query("clinicId") id: String): Result2<AssetsClinicInformation>

    /**
     * Retrofit leaves a null region out of the query string.
     */
    @GET("v1/clinic/static-clinics")
    suspend fun getClinicInfoByRegion(@Query("regionCode") region: String?): Result2<AssetsClinicInformation>

    @GET("v1/clinic/static-clinics")
    suspend fun getClinicInfo(@Query("clinicId") clinicId: String?): Result2<AssetsClinicInformation>
}
