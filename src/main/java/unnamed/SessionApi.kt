/*
 * Retrofit interface with one suspending GET of v1/session, returned through Result2.
 */
package unnamed

import se.elnefen.models.SessionResponse
import retrofit2.http.GET

interface SessionApi {

    @GET("v1/session")
    suspend fun getSession(): Result2<SessionResponse?>

}
