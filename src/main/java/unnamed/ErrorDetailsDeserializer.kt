/*
 * Decodes any JSON value for error details. Objects and arrays stay JsonElement trees, while
 * strings, numbers, booleans and null become their content string; JsonNull gives "null". Only
 * JSON decoders work, and serialize writes nothing.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

internal object ErrorDetailsDeserializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ErrorDetailsDeserializer")

    override fun serialize(encoder: Encoder, value: Any) {}

    override fun deserialize(decoder: Decoder): Any {
        // Any decoder that is not a JsonDecoder fails here with a ClassCastException.
        val element = (decoder as JsonDecoder).decodeJsonElement()
        return if (element !is JsonPrimitive) {
            element
        } else {
            element.content
        }
    }
}
