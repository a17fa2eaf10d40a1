package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A descriptor that keeps the set of its element names.
 */
interface NameCache {
    val elementNames: Set<String>
}

/**
 * The element names of descriptor: the kept set when it has one, else built from its elements.
 */
fun cachedElementNames(descriptor: SerialDescriptor): Set<String> {
    if (descriptor is NameCache) return descriptor.elementNames
    val result = HashSet<String>(descriptor.elementsCount)
    for (i in 0 until descriptor.elementsCount) {
        result += descriptor.getElementName(i)
    }
    return result
}
