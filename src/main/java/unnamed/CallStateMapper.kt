package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import se.elnefen.carealot.internal.data.models.login.LoginResponse
import se.elnefen.carealot.internal.data.models.RefreshTokenV2Entity

/**
 * The login service reached without the authenticated client (UnauthenticatedHttpClientFactory
 * builds it): the refresh token, sent as a bearer credential, buys a new token pair. The route is
 * the v2 form of AccountApi's /login/refresh.
 */
interface CallStateMapper {
    @POST("/v2/login/refresh")
    suspend fun refreshTokenV2(@Header("Authorization") authorization: String): Result2<RefreshTokenV2Entity>

    /** Logs in by e-mail address and password (LoginCoreService's debug password login). */
    @FormUrlEncoded
    @POST("/login")
    suspend fun loginWithPassword(@Field("email") email: String, @Field("password") password: String): Result2<LoginResponse>
}
