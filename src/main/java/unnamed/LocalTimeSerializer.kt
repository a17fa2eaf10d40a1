/*
 * Converts LocalTime to and from its ISO-8601 text as a primitive string. For example, 10:15:30
 * becomes "10:15:30", and a zero second is dropped, as in "10:15".
 */
package unnamed

import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "LocalTime",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): LocalTime {
        // LocalTime.parse throws a DateTimeParseException when the text is not a valid ISO local
        // time.
        return LocalTime.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: LocalTime) {
        encoder.encodeString(value.toString())
    }
}
