/*
 * Reads and writes a Double directly as the format's primitive double, with nothing wrapped around
 * it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DoubleSerializer : KSerializer<Double> {
    /**
     * The serial name kotlin.Double and the DOUBLE kind describe the value to formats as a
     * built-in primitive.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor(
        "kotlin.Double",
        PrimitiveKind.DOUBLE
    )

    override fun deserialize(decoder: Decoder): Double = decoder.decodeDouble()

    override fun serialize(
        encoder: Encoder,
        value: Double
    ) {
        encoder.encodeDouble(value)
    }
}
