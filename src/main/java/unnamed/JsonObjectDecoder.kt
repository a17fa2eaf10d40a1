/*
 * Decodes a JsonObject as a map by presenting it as alternating key and value elements; for keys a
 * and b, indices 0 to 3 yield a, a's value, b, b's value, then decoding ends.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonObjectDecoder(json: Json, override val value: JsonObject) : JsonTreeDecoderBase(json, value, null, null) {
    private val keys = value.keys.toList()
    /**
     * Twice the key count because each entry contributes one key element and one value element.
     */
    private val elementCount: Int = keys.size * 2
    private var currentIndex = -1

    // Even indices decode a key, odd indices decode the value stored under it
    override fun keyAt(descriptor: SerialDescriptor, i: Int): String = keys[i / 2]
    /**
     * Depends on decodeElementIndex having already advanced currentIndex to the element being
     * read.
     */
    override fun elementByTag(tag: String): JsonElement = if (currentIndex % 2 == 0) JsonPrimitive(tag) else value.getValue(tag)
    override val currentElement: JsonElement
        get() = value

    override fun endStructure(descriptor: SerialDescriptor) {
        /* no-op */
    }

    /**
     * The loop body returns on its first pass, so each call advances by exactly one; an empty
     * object returns DECODE_DONE at once.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (currentIndex < elementCount - 1) {
            currentIndex++
            return currentIndex
        }
        return CompositeDecoder.DECODE_DONE
    }
}
