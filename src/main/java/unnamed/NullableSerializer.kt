/*
 * Lets a serializer for a non-null type also handle null values: writing emits a not-null mark
 * followed by the wrapped serializer's output, or only a null marker. Reading checks that mark to
 * decide whether to call the wrapped serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class NullableSerializer<T : Any>(private val serializer: KSerializer<T>) : KSerializer<T?> {

    override val descriptor: SerialDescriptor = NullableDescriptor(serializer.descriptor)

    override fun deserialize(decoder: Decoder): T? {
        // The mark is read first and decides the branch, so it must mirror the order used in
        // serialize.
        return if (decoder.decodeNotNullMark()) {
            decoder.decodeSerializableValue(serializer)
        } else {
            null
        }
    }

    override fun serialize(encoder: Encoder, obj: T?) {
        if (obj != null) {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(serializer, obj)
        } else {
            encoder.encodeNull()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NullableSerializer<*>

        // Two wrappers are equal, and hash alike, exactly when their wrapped serializers are
        // equal.
        return serializer == other.serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
