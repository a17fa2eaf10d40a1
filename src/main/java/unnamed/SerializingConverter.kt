/*
 * Retrofit request-body converter that encodes a value with the given KSerializer through the
 * kotlinx Serializer, always under the fixed content type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlinx.serialization.KSerializer
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.Serializer

class SerializingConverter<T>(
    @JvmField val contentType: MediaType,
    @JvmField val saver: KSerializer<T>,
    @JvmField val serializer: Serializer
) : Converter<Any?, RequestBody> {

    /**
     * The cast to T is unchecked and erased, so the input reaches the serializer unchanged.
     */
    override fun convert(input: Any?): RequestBody? {
        @Suppress("UNCHECKED_CAST")
        return serializer.toRequestBody(contentType, saver, input as T)
    }
}
