/*
 * Declares the Retrofit endpoints for the account: reading and updating it, fetching a staff
 * profile, accepting terms, refreshing the login token, and registering or deleting a device
 * token. Every call is a suspend function whose response is wrapped in Result2, so callers run it
 * from a coroutine.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import se.elnefen.carealot.internal.data.models.RefreshTokenEntity
import se.elnefen.carealot.internal.data.service.conversations.StaffEntity
import se.elnefen.carealot.internal.data.service.profile.AccountDTO
import se.elnefen.carealot.internal.data.service.profile.AccountLegacyUpdateDTO
import se.elnefen.carealot.internal.data.service.profile.AccountUpdateDTO

interface AccountApi {
    /**
     * The Boolean argument is sent as the listing_allow_bankid query parameter.
     */
    @GET("/v2/account")
    suspend fun getAccount(@Query("listing_allow_bankid") listingAllowBankId: Boolean): Result2<AccountDTO>

    @PUT("/v2/account")
    suspend fun updateAccount(@Body update: AccountUpdateDTO): Result2<Boolean>

    @GET("/staff/{staff_id}/profile")
    suspend fun getStaffProfile(@Path("staff_id") staffId: String): Result2<StaffEntity>

    /**
     * This shares the /account path with acceptTerms but sends a converter-serialized body instead
     * of form fields.
     */
    @PUT("/account")
    suspend fun updateAccountLegacy(@Body update: AccountLegacyUpdateDTO): Result2<Boolean>

    /**
     * FormUrlEncoded makes tc_agreed a form field.
     */
    @PUT("/account")
    @FormUrlEncoded
    suspend fun acceptTerms(@Field("tc_agreed") acceptTerms: Boolean): Result2<Unit>

    @POST("/login/refresh")
    suspend fun refreshToken(): Result2<RefreshTokenEntity>

    /**
     * Retrofit omits a form field whose value is null, so a null token is not sent at all.
     */
    @POST("/account/devices/{device_id}/token")
    @FormUrlEncoded
    suspend fun registerDeviceToken(
        @Path("device_id") deviceId: String,
        @Field("token") token: String?,
        @Field("platform") platform: String
    ): Result2<Unit>

    /**
     * The {device_id} path placeholder and the Path argument name use the same string.
     */
    @HTTP(method = "DELETE", path = "/account/devices/{device_id}")
    suspend fun deleteDevice(
        @Path("device_id") deviceId: String
    ): Result2<Unit>
}
