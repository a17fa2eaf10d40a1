/*
 * Collects element metadata for a serial descriptor in parallel lists, where index i of each list
 * describes the same element.
 */
package unnamed

import java.util.ArrayList
import java.util.HashSet
import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorBuilder(
    @JvmField
    val serialName: String
) {
    @JvmField
    val elementNames: ArrayList<String> = ArrayList()
    @JvmField
    val elementNameSet: HashSet<String> = HashSet()
    /**
     * Annotations for the descriptor as a whole, kept separate from the per-element lists.
     */
    @JvmField
    var annotations: List<Annotation> = emptyList()
    @JvmField
    val elementDescriptors: ArrayList<SerialDescriptor> = ArrayList()
    @JvmField
    val elementAnnotations: ArrayList<List<Annotation>> = ArrayList()
    @JvmField
    val elementOptionals: ArrayList<Boolean> = ArrayList()

    fun addElement(
        elementName: String,
        descriptor: SerialDescriptor,
        annotations: List<Annotation> = emptyList(),
        isOptional: Boolean = false
    ) {
        // The duplicate check runs before any list is changed, so a rejected name leaves every
        // list at the same length.
        if (!elementNameSet.add(elementName)) {
            throw IllegalArgumentException("Element with name '$elementName' is already registered in $serialName")
        }
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(annotations)
        elementOptionals.add(isOptional)
    }
}
