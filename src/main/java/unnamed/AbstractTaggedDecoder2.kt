/*
 * Routes kotlinx decoding calls to abstract reads keyed by a tag. Plain value reads pop the
 * current tag from tagStack. Element reads take their tag from tagAt for the descriptor and index.
 * decodeSerializableElement and decodeNullableSerializableElement push the element's tag before
 * the nested read, so a value read inside it consumes that tag. Afterwards they pop the tag
 * themselves only if nothing did, then clear tagPopped. Subclasses supply the typed reads, tagAt,
 * getInlineDecoder and evaluate.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class AbstractTaggedDecoder2<Tag: Any> : Decoder, CompositeDecoder {
    // Tags pushed for elements being decoded; popTag marks that the pushed tag was consumed
    @JvmField
    val tagStack = ArrayList<Tag>()
    /**
     * Set to true by every popTag call and reset to false by both serializable-element methods
     * after their nested read, which tells them whether the pushed tag is already gone.
     */
    @JvmField
    var tagPopped: Boolean = false
    abstract fun decodeChar(tag: Tag): Char
    abstract fun decodeByte(tag: Tag): Byte
    abstract fun decodeInt(tag: Tag): Int
    abstract fun decodeEnumTag(tag: Tag, enumDescriptor: SerialDescriptor): Int
    abstract fun decodeShort(tag: Tag): Short
    abstract fun getInlineDecoder(tag: Tag, descriptor: SerialDescriptor): Decoder
    abstract fun decodeFloat(tag: Tag): Float
    abstract fun decodeDouble(tag: Tag): Double
    abstract fun decodeString(tag: Tag): String
    abstract fun decodeBoolean(tag: Tag): Boolean
    abstract fun decodeLong(tag: Tag): Long
    abstract fun tagAt(descriptor: SerialDescriptor, index: Int): String

    abstract override fun <T> evaluate(deserializer: Provider2<out T>): T

    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return getInlineDecoder(popTag(), descriptor)
    }

    /**
     * The stack must not be empty: on an empty list lastIndex is -1 and removeAt throws.
     */
    fun popTag(): Tag {
        val tag = tagStack.removeAt(tagStack.lastIndex)
        tagPopped = true
        return tag
    }

    override fun getSeparator(): Char = decodeChar(popTag())

    override fun getAlpha(): Float = decodeFloat(popTag())
    override fun getScale(): Double = decodeDouble(popTag())

    override fun isEnabled(): Boolean = decodeBoolean(popTag())

    override fun decodeNextInt(): Int = decodeInt(popTag())

    override fun decodeNextString(): String = decodeString(popTag())

    override fun decodeNextLong(): Long = decodeLong(popTag())

    override fun decodeNextByte(): Byte = decodeByte(popTag())

    override fun decodeNextShort(): Short = decodeShort(popTag())

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = decodeEnumTag(popTag(), enumDescriptor)

    /**
     * Element reads leave tagStack and tagPopped untouched, because they never push or pop a tag.
     */
    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
        decodeBoolean(tagAt(descriptor, index) as Tag)

    override fun decodeByteElement(descriptor: StructureDescriptor, index: Int): Byte =
        decodeByte(tagAt(descriptor, index) as Tag)

    override fun decodeShortElement(descriptor: StructureDescriptor, index: Int): Short =
        decodeShort(tagAt(descriptor, index) as Tag)

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        decodeInt(tagAt(descriptor, index) as Tag)

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
        decodeLong(tagAt(descriptor, index) as Tag)

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float =
        decodeFloat(tagAt(descriptor, index) as Tag)

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double =
        decodeDouble(tagAt(descriptor, index) as Tag)

    override fun decodeCharElement(descriptor: StructureDescriptor, index: Int): Char =
        decodeChar(tagAt(descriptor, index) as Tag)

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        decodeString(tagAt(descriptor, index) as Tag)

    /**
     * The inline decoder gets the element's own descriptor, not the enclosing structure's.
     */
    override fun decodeInlineElement(descriptor: StructureDescriptor, index: Int): Decoder =
        getInlineDecoder(tagAt(descriptor, index) as Tag, descriptor.getElementDescriptor(index))

    override fun decodeNullableSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        deserializer: ValueDeserializer,
        previousValue: Any?
    ): Any? {
        val tag = tagAt(descriptor, index)
        val reader = NullableValueReader(this, deserializer, previousValue)
        // The push comes after the reader is built, so the reader's invoke is the first code that
        // can see and pop this tag.
        tagStack.add(tag as Tag)
        val result = reader.invoke()
        // A nested value read has already popped the tag and set the flag. Otherwise the tag is
        // removed here so the stack returns to its depth before this element.
        if (!tagPopped) popTag()
        // Cleared so the next element starts with no leftover mark from this one.
        tagPopped = false
        return result
    }

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor, index: Int, deserializer: Provider2<out T>, previousValue: T
    ): T {
        val tag = tagAt(descriptor, index)
        val read = { evaluate(deserializer) }
        tagStack.add(tag as Tag)
        val result = read()
        // This keeps the same pop-if-unconsumed rule as the nullable variant, so each element
        // leaves tagStack at the depth it found it.
        if (!tagPopped) popTag()
        tagPopped = false
        return result
    }
}
