/*
 * Encodes a value, possibly null, into a JsonElement tree through the library's internal tree
 * encoder.
 */
@file:Suppress("INVISIBLE_MEMBER","INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.JsonTreeEncoder

public fun <T> encode(
  json: Json,
  value: T?,
  serializer: SerializationStrategy<T?>,
): JsonElement {
  // Filled only by the encoder's callback; if encoding never calls it, the return line throws.
  lateinit var result: JsonElement
  val encoder = JsonTreeEncoder(json) { element -> result = element }
  encoder.encodeSerializableValue(serializer, value)

  return result
}
