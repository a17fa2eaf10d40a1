package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.SerializersModule

/**
 * A JSON serialization and deserialization format.
 * See [encodeToString] and [decodeFromString].
 */
public abstract class AbstractJsonFormat(
    @JvmField val configuration: JsonConfiguration,
    override val serializersModule: SerializersModule
) : StringFormat {

    /**
     * Each format instance keeps its own cache, so instances with different configurations never
     * share entries.
     */
    @JvmField
    val schemaCache: SchemaCache = SchemaCache()

    /**
     * Serializes [value] into an equivalent JSON using the given [serializer].
     */
    override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        val result = JsonStringBuilder()
        // Reuse a pooled char buffer when one is available
        val pool = CharArrayPools.pool
        // The lock is held only while taking from the shared pool. The total character count drops
        // by the array's size so it matches what the pool still holds.
        var buffer: CharArray? = null
        synchronized(pool) {
            val arrays = pool.arrays
            // Takes the most recently added array. An empty pool yields null.
            val pooled = (if (arrays.isEmpty()) null else arrays.removeLast()) as CharArray?
            if (pooled != null) {
                pool.charsTotal -= pooled.size
                buffer = pooled
            }
        }
        // A fresh 128-character array is allocated only when the pool had nothing to give.
        result.array = buffer ?: CharArray(128)
        // The string is built before the finally block runs, and release still happens when
        // encoding throws.
        try {
            encodeByWriter(this, result, serializer, value)
            return result.toString()
        } finally {
            result.release()
        }
    }

    /**
     * Deserializes the given JSON [string] into a value of type [T] using the given [deserializer].
     */
    override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        val lexer = StringJsonLexer(string)
        val input = StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor, null)
        val result = input.decodeSerializableValue(deserializer)
        // token 10 marks the end of the input
        if (lexer.consumeNextToken().toInt() != 10) {
            // Reports the character just before the current position, which is the last one the
            // lexer consumed.
            lexer.fail("Expected EOF after parsing, but had ${lexer.source[lexer.currentPosition - 1]} instead")
        }
        return result
    }

    /**
     * Deserializes the given JSON [element] using the given [deserializer].
     */
    fun decodeFromJsonElement(
        deserializer: ElementDeserializer,
        element: JsonElement
    ): Any? {
        // Only objects, arrays and primitives, including null, are accepted. Any other element
        // kind throws.
        val input = element.let {
            when (it) {
                is JsonObject -> JsonTreeDecoderBase(this, it, null, null)
                is JsonArray -> JsonTreeListDecoder(this, it)
                is JsonLiteral, JsonNull -> JsonTreePrimitiveDecoder(this, it as JsonPrimitive)
                else -> throw IllegalResultException(0)
            }
        }
        return input.decodeSerializableValue(deserializer)
    }

    /**
     * One shared default instance with the listed configuration and an empty serializers module.
     */
    companion object {
        /**
         * Default instance with the default configuration and an empty module.
         */
        @JvmField
        val Default: JsonFormatImpl = JsonFormatImpl(
            JsonConfiguration(
                false,
                false,
                false,
                false,
                false,
                true,
                "    ",
                false,
                false,
                "type",
                false,
                true,
                false,
                false,
                ClassDiscriminatorMode.POLYMORPHIC
            ),
            SerializersModuleDefaults.empty,
        )
    }

    /**
     * Class representing JSON format.
     *
     * @param configuration Configuration of current format
     * @param module [SerializersModule] used by this format
     */
    class JsonFormatImpl(configuration: JsonConfiguration, module: SerializersModule) :
        AbstractJsonFormat(configuration, module)
}
