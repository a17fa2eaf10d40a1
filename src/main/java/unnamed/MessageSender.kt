package unnamed

import okhttp3.RequestBody as RequestBodyBase
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface MessageSender {
    @PUT
    suspend fun send(@Url url: String, @Body body: RequestBodyBase): Result2<Unit>
}
