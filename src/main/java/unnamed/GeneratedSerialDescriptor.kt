/*
 * Describes a class-shaped serial structure whose element names and optional flags are filled in
 * one at a time by addElement. Only the final addElement call builds the name-to-index map, so
 * name lookups answer UNKNOWN_NAME until all elementsCount elements are added. Element descriptors
 * are not stored here: they come lazily from the generated serializer's child serializers.
 * Equality and the cached hash compare the serial name, the type parameter array, and each element
 * descriptor's serial name and kind.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

package unnamed

import java.util.Arrays
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

open class GeneratedSerialDescriptor(final override val serialName: String, private val generatedSerializer: GeneratedSerializer<*>?, final override val elementsCount: Int) : SerialDescriptor {

    private var classAnnotations: MutableList<Annotation>? = null

    override val kind: SerialKind
        get() = StructureKind.CLASS

    final override val annotations: List<Annotation>
        get() = classAnnotations.orEmpty()

    final override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    /**
     * Slots keep a placeholder text until addElement writes a real name at that position.
     */
    private val elementNames = Array(elementsCount) { "[UNINITIALIZED]" }

    /**
     * Starting at -1 makes the first pre-increment in addElement write slot 0; a call beyond
     * elementsCount runs past the arrays and throws.
     */
    private var elementIndex = -1

    private val elementAnnotations = arrayOfNulls<MutableList<Annotation>>(elementsCount)

    private val elementOptional = BooleanArray(elementsCount)

    private var indices = emptyMap<String, Int>()

    final override fun getElementName(index: Int) = elementNames[index]

    final override fun getElementIndex(name: String) = indices[name] ?: CompositeDecoder.UNKNOWN_NAME

    final override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index].orEmpty()

    /**
     * With a null serializer the child array is empty, so any index here throws.
     */
    override fun getElementDescriptor(index: Int) = childSerializers[index].descriptor

    final override fun isElementOptional(index: Int) = elementOptional[index]

    val serialNames: Set<String> get() = indices.keys

    /**
     * PUBLICATION lets concurrent first reads each run the initializer, while every thread sees
     * the single value that gets published.
     */
    private val childSerializers by lazy(LazyThreadSafetyMode.PUBLICATION) {
        generatedSerializer?.childSerializers() ?: emptyArray()
    }

    // no type parameter descriptors are collected, only an empty list when a serializer is present
    private val typeParameterDescriptors by lazy(LazyThreadSafetyMode.PUBLICATION) {
        (if (generatedSerializer == null) null else ArrayList<SerialDescriptor>(0)).compactArray()
    }

    /**
     * Computed on first use and then reused; computing it resolves every element descriptor
     * through childSerializers.
     */
    private val hashCode by lazy(LazyThreadSafetyMode.PUBLICATION) {
        hashCodeImpl(this, typeParameterDescriptors)
    }

    fun addElement(name: String, isOptional: Boolean) {
        elementNames[++elementIndex] = name
        elementOptional[elementIndex] = isOptional
        elementAnnotations[elementIndex] = null

        // For elementsCount 3 the third call sets elementIndex to 2, which equals 3 - 1, so the
        // map is built then; a repeated name keeps the later index.
        if (elementIndex == elementsCount - 1) {
            indices = HashMap<String, Int>().apply {
                repeat(elementNames.size) {
                    put(elementNames[it], it)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false

        if (serialName != other.serialName) return false
        // Both sides always hold an empty array or a non-empty one from compactArray, so two empty
        // arrays compare equal.
        if (!Arrays.equals(typeParameterDescriptors, other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (i in 0 until elementsCount) {
            // Only the children's serial names and kinds are compared; this descriptor's own
            // element names and optional flags are not.
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
            if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    override fun hashCode() = hashCode

    /**
     * For serial name Point with elements x and y of a type named Int, this gives "Point(x: Int,
     * y: Int)".
     */
    override fun toString(): String = (0 until elementsCount).joinToString(", ", "$serialName(", ")") { i -> "${getElementName(i)}: ${getElementDescriptor(i).serialName}" }
}

/**
 * A null or empty list becomes an empty array, so callers never receive null.
 */
private fun List<SerialDescriptor>?.compactArray(): Array<SerialDescriptor> =
    if (isNullOrEmpty()) emptyArray() else toTypedArray()

// serial name, type parameters, then the element names and kinds, each folded with 31
private fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
    var result = descriptor.serialName.hashCode()
    // contentHashCode of the empty type parameter array is 1, so this step adds a fixed amount.
    result = 31 * result + typeParams.contentHashCode()
    val elements = (0 until descriptor.elementsCount).map { descriptor.getElementDescriptor(it) }
    result = 31 * result + elements.fold(1) { hash, child -> 31 * hash + child.serialName.hashCode() }
    result = 31 * result + elements.fold(1) { hash, child -> 31 * hash + child.kind.hashCode() }
    return result
}
