package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.TaggedDecoder

@OptIn(InternalSerializationApi::class)
abstract class AbstractTaggedDecoder : TaggedDecoder<String>() {

    /** Returns the tag of the element of this descriptor at the specified [index]. */
    public final override fun SerialDescriptor.getTag(index: Int): String = describeElement(index)

    /** Open getter of the name of the [descriptor] element at [index]. */
    public open fun getElementName(descriptor: SerialDescriptor, index: Int): String = descriptor.getElementName(index)

    /** Returns the name of the element of this descriptor at [index]. */
    public fun SerialDescriptor.describeElement(index: Int): String {
        // Goes through the open getter so subclasses can rename elements.
        val nested = getElementName(this, index)
        // At the root there is no current tag, so an empty parent is passed; composeName ignores
        // it either way.
        return composeName(currentTagOrNull ?: "", nested)
    }

    /** Ignores [parentName], so element names are not prefixed with the enclosing tag. */
    public fun composeName(parentName: String, childName: String): String {
        return childName
    }
}
