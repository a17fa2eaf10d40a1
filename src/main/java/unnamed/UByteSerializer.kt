/*
 * Serializes UByte as a single signed byte through an inline encoder, reusing the standard UByte
 * descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object UByteSerializer : KSerializer<UByte> {
  public override val descriptor: SerialDescriptor = UByte.serializer().descriptor

  public override fun deserialize(
    decoder: Decoder
  ): UByte {
    val u = decoder.decodeInline(descriptor)
    val u_1 = u.decodeByte()
    // toUByte reinterprets the bits, so the byte -1 decodes to 255 and 255 encodes back to -1.
    return u_1.toUByte()
  }

  public override fun serialize(
    encoder: Encoder,
    `value`: UByte
  ) {
    val u = `value`.toByte()
    val u_1 = encoder.encodeInline(descriptor)
    u_1.encodeByte(u)
  }
}
