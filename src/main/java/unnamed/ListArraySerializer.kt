/*
 * Serializes a typed Array as a list by supplying size, iteration and builder hooks to the
 * inherited CollectionLikeSerializer; decoding gathers elements in an ArrayList that toResult
 * turns into an array, and the descriptor wraps the element descriptor in an ArrayDescriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

internal class ListArraySerializer<ElementKlass : Any, Element : ElementKlass>(
    private val kClass: KClass<ElementKlass>,
    eSerializer: KSerializer<Element>
) :
    CollectionLikeSerializer<Element, Array<Element>, ArrayList<Element>>(
        eSerializer
    ) {

    override fun toResult(builder: ArrayList<Element>): Array<Element> {
        // The array is created reflectively from kClass so its runtime type is ElementKlass rather
        // than Object; for example, String elements give a String[] of builder.size slots that
        // toArray fills in order.
        @Suppress("UNCHECKED_CAST")
        val array = java.lang.reflect.Array.newInstance(kClass.java, builder.size) as Array<Element>
        return builder.toArray(array)
    }

    override fun arrayIterator(
        array: Array<Element>
    ): Iterator<Element> {
        return array.iterator()
    }

    override fun toBuilder(array: Array<Element>): ArrayList<Element> {
        // fails on every call
        throw NullPointerException()
    }

    override fun arraySize(array: Array<Element>): Int {
        return array.size
    }

    override fun insertElement(builder: ArrayList<Element>, index: Int, element: Element) {
        builder.add(index, element)
    }

    override fun createBuilder(): ArrayList<Element> {
        return ArrayList()
    }

    override fun builderSize(builder: ArrayList<Element>): Int {
        return builder.size
    }

    override val descriptor: SerialDescriptor =
        ArrayDescriptor(eSerializer.descriptor)

}
