package unnamed

import se.elnefen.models.SessionResponse
import retrofit2.http.GET
import unnamed.Result2 as GA1

/**
 * The response body is nullable, so callers must handle a missing session.
 */
interface SessionApi {

    @GET("v1/session")
    suspend fun getSession(): GA1<SessionResponse?>

}
