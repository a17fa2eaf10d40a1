/*
 * Retrofit interface that reads preferences named in one query string with GET and edits one with
 * a POST body.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import se.elnefen.models.preferences.PreferenceEditRequest
import se.elnefen.models.preferences.Preferences

interface PreferenceService {
    @GET("/preference")
    suspend fun getPreferences(@Query("names") names: String): Result2<Preferences>

    @POST("/preference")
    suspend fun editPreference(@Body preferenceEditRequest: PreferenceEditRequest): Result2<Unit>
}
