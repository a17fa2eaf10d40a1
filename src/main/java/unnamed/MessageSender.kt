package unnamed

import retrofit2.http.Body
import retrofit2.http.Url

internal interface MessageSender {
    @ah1
    suspend fun send(@Url url: String, @Body body: RequestBodyBase): Result<Unit>
}
