package unnamed

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The pdf viewer's download: the file at a full url, streamed.
 */
interface PdfFileApi {
    @Streaming
    @GET
    suspend fun getFile(@Url url: String): ResponseBody
}
