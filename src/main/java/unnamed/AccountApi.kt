package unnamed

import se.elnefen.carealot.internal.data.models.RefreshTokenEntity
import se.elnefen.carealot.internal.data.service.conversations.StaffEntity
import se.elnefen.carealot.internal.data.service.profile.AccountDTO
import se.elnefen.carealot.internal.data.service.profile.AccountLegacyUpdateDTO
import se.elnefen.carealot.internal.data.service.profile.AccountUpdateDTO
import unnamed.Result2 as GA1

/**
 * The v2 account routes are /v2/account; legacy update and acceptTerms share the older /account
 * path.
 */
interface AccountApi {
    @Zt0("/v2/account")
    suspend fun getAccount(@jw1("listing_allow_bankid") listingAllowBankId: Boolean): GA1<AccountDTO>

    @ah1("/v2/account")
    suspend fun updateAccount(@Jo update: AccountUpdateDTO): GA1<Boolean>

    @Zt0("/staff/{staff_id}/profile")
    suspend fun getStaffProfile(@Ri1("staff_id") staffId: String): GA1<StaffEntity>

    @ah1("/account")
    suspend fun updateAccountLegacy(@Jo update: AccountLegacyUpdateDTO): GA1<Boolean>

    @ah1("/account")
    @ds0
    suspend fun acceptTerms(@cm0("tc_agreed") acceptTerms: Boolean): GA1<Unit>

    @Zg1("/login/refresh")
    suspend fun refreshToken(): GA1<RefreshTokenEntity>

    /**
     * The token may be null while platform and deviceId are always required.
     */
    @Zg1("/account/devices/{device_id}/token")
    @ds0
    suspend fun registerDeviceToken(
        @Ri1("device_id") deviceId: String,
        @cm0("token") token: String?,
        @cm0("platform") platform: String
    ): GA1<Unit>

    /**
     * The {device_id} path placeholder and the Ri1 argument name use the same string.
     */
    @Aw0(method = "DELETE", path = "/account/devices/{device_id}")
    suspend fun deleteDevice(
        @Ri1("device_id") deviceId: String
    ): GA1<Unit>
}
