/*
 * Wraps a serial descriptor to mark it nullable: the serial name gets a trailing question mark and
 * isNullable is always true. Every other property and element query is passed through to the
 * wrapped descriptor. Equality and hashing depend only on the wrapped descriptor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class NullableDescriptor(val original: SerialDescriptor) : SerialDescriptor,
    NameCache {

    override val serialName: String = original.serialName + "?"

    override val kind: SerialKind
            get() = original.kind

    override val annotations: List<Annotation>
            get() = original.annotations

    override val isInline: Boolean
            get() = original.isInline

    override val isNullable: Boolean
            get() = true

    override val elementsCount: Int
            get() = original.elementsCount

    /**
     * Element names are computed once at construction through cachedElementNames rather than on
     * each access.
     */
    override val elementNames: Set<String> = cachedElementNames(original)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is NullableDescriptor -> false
            original != other.original -> false
            else -> true
        }
    }

    /**
     * Consistent with equals, because two wrappers are equal exactly when their wrapped
     * descriptors are equal.
     */
    override fun hashCode(): Int = original.hashCode() * 31

    override fun toString() = "$original?"
}
