package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive

/**
 * Base serializer for wrapped primitives.
 */
open class PrimitiveWrapperSerializer<T : Any>(
  private val tSerializer: KSerializer<T>
) : KSerializer<T> {

  /**
   * The descriptor is T's own even though the wire form is a string primitive.
   */
  final override val descriptor: SerialDescriptor
    get() = tSerializer.descriptor

  /**
   * Works only with Json, and the cast throws otherwise; the primitive's string content is parsed
   * again as JSON of T.
   */
  final override fun deserialize(decoder: Decoder): T {
    val jsonInput = decoder as JsonDecoder
    // we do not deserialize T directly since we do not have the primitive class directly.
    return jsonInput.json.decodeFromString(tSerializer, (jsonInput.decodeJsonElement() as JsonPrimitive).content)
  }

  /**
   * T is written as its JSON text inside a string primitive, e.g. {"a":1} becomes "{\"a\":1}".
   */
  final override fun serialize(encoder: Encoder, value: T) {
    val jsonOutput = encoder as JsonEncoder
    // since we do not have T's primitive class direct we create our own JsonPrimitive with the T's string value.
    jsonOutput.encodeJsonElement(JsonPrimitive(jsonOutput.json.encodeToString(tSerializer, value)))
  }

}
