/*
 * A mutable map entry from MapEntryIterator. setValue writes the new value into the iterator's
 * builder and resynchronizes the iterator so that iteration can go on after the write.
 */
package unnamed

internal class IteratorEntry<K, V>(
    val parentIterator: MapEntryIterator<K, V>,
    key: K,
    value: V
) : SimpleMapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {

    // Own copy of the value, replaced by setValue.
    override var value: V = value
        private set

    override fun setValue(newValue: V): V {
        val old = this.value
        this.value = newValue

        // put new value to builder

        parentIterator.mapIterator.let { iterator ->
            val builder = iterator.builder
            // If the key is no longer in the builder, only this entry's own copy changes.
            if (builder.containsKey(key)) {
                // With a path, put may restructure nodes, so the path is rebuilt from the current
                // element, using hash 0 for a null key.
                if (iterator.hasPath) {
                    val e = if (iterator.hasPath) iterator.path[iterator.index].buffer[iterator.path[iterator.index].index] else throw NoSuchElementException()
                    builder.put(key, newValue)
                    iterator.fillPath(e?.let { k -> k.hashCode() } ?: 0, builder.node, e as K, 0)
                } else {
                    builder.put(key, newValue)
                }
                // Matches the iterator's expected count to the builder so this write is not taken
                // as an outside change.
                iterator.expectedModCount = builder.modCount
            }
        }

        return old
    }
}
