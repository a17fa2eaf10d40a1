/*
 * Fills in the map hooks of KeyValueSerializer: builders are insertion-ordered LinkedHashMaps,
 * existing maps are walked by entry, and toResult returns the builder itself without copying.
 */
package unnamed

import kotlinx.serialization.KSerializer

class MapSerializer<K, V>(
    kSerializer: KSerializer<Any>,
    vSerializer: KSerializer<Any>
) : KeyValueSerializer(kSerializer, vSerializer) {

    /**
     * Describes the map through its key and value descriptors together.
     */
    private val descriptor = DualSourceNode(kSerializer.descriptor, vSerializer.descriptor)

    override fun getDescriptor(): SerialDescriptor {
        return this.descriptor
    }

    override fun newBuilder(): Any? {
        return LinkedHashMap<K, V>()
    }

    override fun builderSize(o: Any): Int {
        // Counts one slot per key and one per value, so a builder with 3 entries reports 6.
        return (o as LinkedHashMap<*, *>).size * 2
    }

    override fun collectionSize(o: Any): Int {
        return (o as Map<*, *>).size
    }

    override fun collectionIterator(o: Any): Iterator<*> {
        return (o as Map<*, *>).entries.iterator()
    }

    // Copies the entries of the given map into a new builder.
    override fun toBuilder(o: Any): Any? {
        return LinkedHashMap<K, V>(o as Map<K, V>)
    }

    override fun toResult(o: Any): Any? {
        return o as LinkedHashMap<Any, Any>
    }

}
