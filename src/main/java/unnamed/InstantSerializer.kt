/*
 * Encodes an Instant as one double of seconds since the epoch, kept to microsecond precision. It
 * decodes by splitting that double into whole seconds and a nanosecond remainder.
 */
package unnamed

import java.time.Instant
import kotlin.math.roundToLong
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.DOUBLE)

    override fun serialize(encoder: Encoder, value: Instant) {
        val totalSeconds = value.epochSecond + (value.nano / 1_000_000_000.0)

        // Rounds to six decimals: 10.123456789 becomes 10123456.789, rounds to 10123457, then
        // 10.123457.
        val roundedSeconds = (totalSeconds * 1_000_000).roundToLong() / 1_000_000.0

        encoder.encodeDouble(roundedSeconds)
    }

    override fun deserialize(decoder: Decoder): Instant {
        val decoded = decoder.decodeDouble()
        val seconds = decoded.toLong()
        val nanos = ((decoded - seconds) * 1_000_000_000).toLong()

        return Instant.ofEpochSecond(seconds, nanos)
    }
}
