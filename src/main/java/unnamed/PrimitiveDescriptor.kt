/*
 * Describes a primitive serial type by name and kind for kotlinx.serialization: no elements, no
 * annotations, never nullable and never inline. Every element accessor throws
 * IllegalStateException for any index or name, so callers must check elementsCount first. Equality
 * comes from the data class over serialName and kind.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(SealedSerializationApi::class)
internal data class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {

    override val elementsCount: Int get() = 0

    override fun getElementName(index: Int): String = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementDescriptor(index: Int): SerialDescriptor = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementAnnotations(index: Int): List<Annotation> = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun isElementOptional(index: Int): Boolean = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementIndex(name: String): Int = throw IllegalStateException("Primitive descriptor does not have elements")

    override val annotations: List<Annotation> get() = emptyList()

    override val isNullable: Boolean get() = false

    override val isInline: Boolean get() = false

    /**
     * Combines the same two fields as equality; example: kind hash 7 and name hash 3 give 7 * 31 +
     * 3 = 220.
     */
    override fun hashCode(): Int = kind.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
