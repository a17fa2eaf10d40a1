package unnamed

import kotlinx.serialization.KSerializer as Serializer
import okhttp3.MediaType

class SerializingConverter<T>(
    @JvmField val contentType: MediaType,
    @JvmField val saver: Serializer<T>,
    @JvmField val serializer: ValueSerializer
) : Converter2 {

    /**
     * The cast is unchecked, so an input of the wrong type is not rejected here.
     */
    override fun convert(input: Any?): ValueBuffer? {
        @Suppress("UNCHECKED_CAST")
        return serializer.write(contentType, saver, input as T)
    }
}
