/*
 * Serializer for List<E> that gives AbstractSerializer an ArrayList<E> as its mutable builder,
 * with a descriptor that wraps the element serializer's descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer

class ListSerializer<E : Any?>(
    element: KSerializer<E>
) : AbstractSerializer<E, List<E>, ArrayList<E>>(element) {
    override val descriptor = ArrayListDescriptor(
        elementDesc = element.descriptor
    )

    override fun create(): ArrayList<E> =
        ArrayList<E>()

    override fun ArrayList<E>.collectionSize(): Int =
        size

    override fun ArrayList<E>.collection(): List<E> =
        this

    /**
     * Copies the list, so later inserts never change the caller's list.
     */
    override fun List<E>.builder(): ArrayList<E> =
        ArrayList<E>(this)

    override fun ArrayList<E>.insert(i: Int, value: E) {
        add(
            i,
            value
        )
    }
}
