/*
 * Serializes a JsonArray by handing its elements to a list serializer of JSON elements, then wraps
 * the decoded list back into a JsonArray. The asJsonEncoder and asJsonDecoder calls serve only as
 * format checks: they throw when the encoder or decoder is not a JSON one, before any data moves.
 * A private descriptor gives the type its own serial name with LIST kind and forwards element
 * lookups to the plain list descriptor. The file-level suppression lets the code reference the
 * library-internal JsonElementSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder

object JsonArraySerializer : KSerializer<JsonArray> {
    /**
     * Used for both directions, so each element goes through JsonElementSerializer one at a time.
     */
    private val delegateSerializer = ListSerializer(JsonElementSerializer)

    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = JsonArrayDescriptor

    override fun serialize(encoder: Encoder, value: JsonArray) {
        // The result is discarded, so a non-JSON encoder fails here before anything is written.
        encoder.asJsonEncoder()
        delegateSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonArray {
        decoder.asJsonDecoder()
        // The delegate yields a plain List, which is wrapped so callers receive a JsonArray.
        return JsonArray(delegateSerializer.deserialize(decoder))
    }

    /**
     * It matches the list descriptor in structure but not in name, so formats see the JsonArray
     * serial name.
     */
    @ExperimentalSerializationApi
    @OptIn(kotlinx.serialization.SealedSerializationApi::class)
    private object JsonArrayDescriptor : SerialDescriptor {
        private val delegate = ListSerializer(JsonElementSerializer).descriptor
        override val serialName: String = "kotlinx.serialization.json.JsonArray"
        override val kind: SerialKind get() = StructureKind.LIST
        override val elementsCount: Int get() = delegate.elementsCount

        /**
         * Elements are named by position, so index 2 is named "2".
         */
        override fun getElementName(index: Int): String = index.toString()

        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

        override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

        override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)

        override fun isElementOptional(index: Int): Boolean {
            // The delegate is called only to validate the index; elements are never optional
            delegate.isElementOptional(index)
            return false
        }
    }
}
