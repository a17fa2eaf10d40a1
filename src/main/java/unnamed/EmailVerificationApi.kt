package unnamed

import retrofit2.Response as ApiResponse
import retrofit2.http.POST as ApiPath

interface EmailVerificationApi {
    /**
     * Sends no parameters. A success carries no body, typed as Unit.
     */
    @ApiPath("/account/email/verify")
    suspend fun verifyEmail(): ApiResponse<Unit>
}
