/*
 * Encoder that hands each value to a TypeMapWriter built from the serializer and type map.
 * encodeElement stores the element index first, so a value encoded after it goes with that index.
 */
package unnamed

import kotlinx.serialization.KSerializer

class PolymorphicEncoder<T>(
    val serializer: KSerializer<T>,
    typeMap: LinkedHashMap<String, Int>
) : BaseWriter() {
    override val serializersModule: SerializersModule2 = Defaults4
    lateinit var typeSerializers: Map<String, TypeSerializer<Any>>
    private val typeMapWriter = TypeMapWriter(serializer, typeMap)

    override fun encodeNull() {
        typeMapWriter.writeNullValue(null)
    }

    /**
     * A value equal to the string "null" goes through writeNullValue, so it is handled like
     * encodeNull, not stored as text.
     */
    override fun <T> encodeSerializableValue(serializer: ElementSerializer<in T>, value: T) {
        // The string "null" is written as a null value
        when (value) {
            "null" -> {
                typeMapWriter.writeNullValue(value)
            }

            else -> {
                typeMapWriter.writeValue(value)
            }
        }
    }

    override fun encodeElement(descriptor: SerialDescriptor2, index: Int) {
        typeMapWriter.index = index
    }

    /**
     * Applies the same "null" string check to plain values.
     */
    override fun encodeValue(value: Any) {
        when (value) {
            "null" -> {
                typeMapWriter.writeNullValue(value)
            }

            else -> {
                typeMapWriter.writeValue(value)
            }
        }
    }
}
