/*
 * Reads and writes untyped JSON with kotlinx.serialization: deserialize takes one JsonElement and
 * fromJson unwraps it, while serialize wraps the value through toJson and writes it. Both casts
 * need the Json format, and any other decoder or encoder fails with ClassCastException.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Reads any JSON value as plain Kotlin values (String, Boolean, Long, Double, List); JSON null and
 * objects stay JsonNull and JsonObject, as the error details' readers cast them. Writes such values
 * back.
 */
object AnySerializer : KSerializer<Any> {
    /**
     * JsonElement's descriptor is reused because any JSON shape may appear in this slot.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): Any = fromJson((decoder as JsonDecoder).decodeJsonElement())

    override fun serialize(encoder: Encoder, value: Any) {
        (encoder as JsonEncoder).encodeJsonElement(toJson(value))
    }

    private fun fromJson(element: JsonElement): Any = when (element) {
        is JsonNull -> JsonNull
        is JsonPrimitive -> when {
            // Quoted values stay Strings, so "true" is text. Unquoted ones try Boolean, then Long,
            // then Double, so 12 gives 12L and 1.5 gives 1.5.
            element.isString -> element.content
            else -> element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        }
        is JsonArray -> element.map { fromJson(it) }
        is JsonObject -> element
    }

    /**
     * The round trip is loose: a Map becomes an object with toString keys, and any other unknown
     * type is written as its toString text.
     */
    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is List<*> -> JsonArray(value.map { toJson(it) })
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        else -> JsonPrimitive(value.toString())
    }
}
