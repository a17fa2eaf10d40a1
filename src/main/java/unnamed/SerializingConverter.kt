@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlinx.serialization.KSerializer
import okhttp3.MediaType
import okhttp3.RequestBody as ValueBuffer
import retrofit2.converter.kotlinx.serialization.Serializer as ValueSerializer

class SerializingConverter<T>(
    @JvmField val contentType: MediaType,
    @JvmField val saver: KSerializer<T>,
    @JvmField val serializer: ValueSerializer
) : Converter2<Any?, ValueBuffer> {

    /**
     * The cast is unchecked, so an input of the wrong type is not rejected here.
     */
    override fun convert(input: Any?): ValueBuffer? {
        @Suppress("UNCHECKED_CAST")
        return serializer.toRequestBody(contentType, saver, input as T)
    }
}
