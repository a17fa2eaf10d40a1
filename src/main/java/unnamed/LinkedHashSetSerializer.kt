/*
 * Serializes LinkedHashSet by building a new set and adding decoded elements in order, using a
 * descriptor built from the element serializer's descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal class LinkedHashSetSerializer<E>(eSerializer: KSerializer<E>) :
    AbstractSerializer<E, LinkedHashSet<E>, LinkedHashSet<E>>(eSerializer) {
    override val descriptor: SerialDescriptor = LinkedHashSetDescriptor(eSerializer.descriptor)
    override fun createBuilder(): LinkedHashSet<E> = LinkedHashSet()
    override fun LinkedHashSet<E>.builderSize(): Int = size
    override fun LinkedHashSet<E>.toBuilder(): LinkedHashSet<E> = LinkedHashSet(this)
    override fun LinkedHashSet<E>.toResult(): LinkedHashSet<E> = this
    /**
     * The index is ignored; order comes from call order, and a repeated element is dropped by the
     * set.
     */
    override fun LinkedHashSet<E>.insert(index: Int, element: E) {
        add(element)
    }
}
