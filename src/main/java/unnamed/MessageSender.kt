/*
 * Retrofit API that PUTs a raw request body to a caller-supplied full URL.
 */
package unnamed

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface MessageSender {
    @PUT
    suspend fun send(@Url url: String, @Body body: RequestBody): Result2<Unit>
}
