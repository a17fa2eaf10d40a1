/*
 * Retrofit interface with one suspending POST that asks the server to verify the account email.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.POST

interface EmailVerificationApi {
    @POST("/account/email/verify")
    suspend fun verifyEmail(): Response<Unit>
}
