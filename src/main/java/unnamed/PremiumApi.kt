package unnamed

import retrofit2.Response
import retrofit2.http.GET
import se.elnefen.premium.service.Assessment
import se.elnefen.premium.service.PremiumUser

/**
 * getPremiumUser returns a Result2; getAssessment returns the raw Response, so its callers must check
 * the status and a possibly null body.
 */
interface PremiumApi {
    @GET("v1/premium/user")
    suspend fun getPremiumUser(): Result2<PremiumUser>

    @GET("v1/assessment")
    suspend fun getAssessment(): Response<Assessment>
}
