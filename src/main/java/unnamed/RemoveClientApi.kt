package unnamed

import retrofit2.http.Body as ParamAnnotation
import retrofit2.http.POST as Endpoint
import se.elnefen.signup.RemoveAccountData

internal interface RemoveClientApi {
    /**
     * Removes the client described by the request. Success carries no value.
     */
    @Endpoint("/v1/gdpr/remove-client")
    suspend fun removeClient(
        @ParamAnnotation
        request: RemoveAccountData
    ): Result2<Unit>
}
