/*
 * Retrofit endpoint that posts a RemoveAccountData body to remove a client and returns
 * Result2<Unit>.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import se.elnefen.signup.RemoveAccountData

internal interface RemoveClientApi {
    @POST("/v1/gdpr/remove-client")
    suspend fun removeClient(
        @Body
        request: RemoveAccountData
    ): Result2<Unit>
}
