/*
 * Iterates the keys of a persistent ordered map in its link order. The file-level suppressions let
 * it reach the collection library's internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapLinksIterator

class MapKeyIterator2<K, V>(
    map: PersistentOrderedMap<K, V>
) : Iterator<K> {
    @JvmField
    val entryIterator = PersistentOrderedMapLinksIterator<K, V>(map.firstKey, map.hashMap)

    override fun hasNext(): Boolean = entryIterator.hasNext()

    @Suppress("UNCHECKED_CAST")
    override fun next(): K {
        val entry = entryIterator
        // The key is read before next() moves the iterator on, then cast back to K.
        return entry.nextKey.also { entry.next() } as K
    }
}
