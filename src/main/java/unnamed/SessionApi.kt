package unnamed

import se.elnefen.models.SessionResponse

/**
 * The response body is nullable, so callers must handle a missing session.
 */
interface SessionApi {

    @Zt0("v1/session")
    suspend fun getSession(): GA1<SessionResponse?>

}
