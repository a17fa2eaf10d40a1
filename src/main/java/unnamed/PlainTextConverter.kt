/*
 * Retrofit converter that sends any value as its toString() text with a plain-text UTF-8 media
 * type. One shared instance typed Any serves all callers.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class PlainTextConverter<T> : Converter<T, RequestBody> {
    companion object {
        val mediaType = "text/plain; charset=UTF-8".toMediaType()
        val instance = PlainTextConverter<Any>()
    }

    /**
     * A null value becomes the text "null".
     */
    override fun convert(value: T): RequestBody =
        value.toString().toRequestBody(mediaType)
}
