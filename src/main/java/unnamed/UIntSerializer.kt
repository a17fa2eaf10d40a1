/*
 * Serializes UInt as an inline Int under the built-in UInt descriptor, keeping all 32 bits. Values
 * above Int.MAX_VALUE therefore travel as negative ints: 4294967295u encodes as -1 and decodes
 * back to 4294967295u.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor =
        UInt.serializer().descriptor

    override fun deserialize(decoder: Decoder): UInt {
        val i = decoder.decodeInline(descriptor).decodeInt()
        return i.toUInt()
    }

    override fun serialize(encoder: Encoder, value: UInt) {
        val i = value.toInt()
        encoder.encodeInline(descriptor).encodeInt(i)
    }
}
