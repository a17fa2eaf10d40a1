/*
 * Keeps a mutable map builder that remembers insertion order by threading a doubly linked chain of
 * keys through the values of a hash-based node map. It starts from a MapBuilder's head, tail and
 * hash map and edits them in place through put and remove. build() turns the current state back
 * into a MapBuilder and reuses the previous one when the hash map is unchanged. The keys, values
 * and entries views are each created fresh from this object on every access.
 */
package unnamed

// Each entry stores the keys of its neighbours; PatientListingUtils marks the end of the chain.
internal class InsertionOrderedMap<K, V>(map: MapBuilder<K, V>) : MapViewBase<K, V>(), SnapshotMap.KeyValueStore<K, V> {
    /**
     * The last snapshot received or returned; build() compares its hash map by identity to decide
     * whether it can be reused.
     */
    internal var snapshot: MapBuilder<K, V> = map
    /**
     * First key in insertion order, or PatientListingUtils after clear(); put and remove keep it
     * in step with the chain.
     */
    var head: Any? = null
        private set
    var tail: Any? = null
        private set
    internal val backingMap: MapNode<K, LinkedEntry<V>> = MapNode(map.hashMap)

    init {
        head = map.head
        tail = map.tail
    }

    override val size: Int
        get() = backingMap.size

    override val values: MutableCollection<V>
        get() = OrderedValues(this)

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = OrderedEntries(this)

    override val keys: MutableSet<K>
        get() = OrderedKeys(this)

    override fun build(): SnapshotMap<K, V> {
        val newHashMap = backingMap.build()
        // Reuse the previous snapshot when nothing has changed
        snapshot = if (newHashMap === snapshot.hashMap) {
            snapshot
        } else {
            MapBuilder(head, tail, newHashMap)
        }
        return snapshot
    }

    override fun clear() {
        backingMap.clear()
        // Both ends go back to the marker, the same value stored as the outer link in first and
        // last entries.
        head = PatientListingUtils
        tail = PatientListingUtils
    }

    override fun containsKey(key: K): Boolean = backingMap.containsKey(key)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        // Different sizes settle inequality before any entry is walked.
        if (backingMap.size != other.size) return false

        // Known map types are compared node by node, anything else entry by entry
        return when (other) {
            is MapBuilder<*, *> -> backingMap.root.entriesEqual(other.hashMap.root) { a, b -> a.value == b.value }
            is InsertionOrderedMap<*, *> -> backingMap.root.entriesEqual(other.backingMap.root) { a, b -> a.value == b.value }
            is TrieMap<*, *> -> backingMap.root.entriesEqual(other.root) { a, b -> a.value == b }
            is MapNode<*, *> -> backingMap.root.entriesEqual(other.root) { a, b -> a.value == b }
            else -> {
                require(size == other.size)
                other.all { containsEntry(this, it) }
            }
        }
    }

    override fun hashCode(): Int = entries.hashCode()

    /**
     * Unlinks the key: the entry before gets node.next as its next link, and the entry after gets
     * node.previous as its previous link. A marker on either side means the removed key was the
     * head or tail, so that end moves instead. Example: for the chain a, b, c, removing b rewrites
     * a to point forward to c and c to point back to a.
     */
    override fun remove(key: K): V? {
        val node = backingMap.remove(key) ?: return null
        val NULL_KEY = PatientListingUtils
        if (node.previous !== NULL_KEY) {
            @Suppress("UNCHECKED_CAST")
            val previousKey = node.previous as K
            // The !! relies on the chain naming only keys that are still in the map.
            val previousEntry = backingMap[previousKey]!!
            backingMap[previousKey] = LinkedEntry(previousEntry.value, previousEntry.previous, node.next)
        } else
            head = node.next
        if (node.next !== NULL_KEY) {
            @Suppress("UNCHECKED_CAST")
            val nextKey = node.next as K
            val nextEntry = backingMap[nextKey]!!
            backingMap[nextKey] = LinkedEntry(nextEntry.value, node.previous, nextEntry.next)
        } else
            tail = node.previous
        return node.value
    }

    override fun remove(key: K, value: V): Boolean {
        val currentValue = backingMap[key]
        // Removal happens only when the key is present and its stored value equals the given one.
        if (currentValue != null && currentValue.value == value) {
            remove(key)
            return true
        } else
            return false
    }

    override operator fun get(key: K): V? = backingMap[key]?.value

    /**
     * An existing key is updated in place and keeps its position in the chain; a new key is
     * appended at the tail.
     */
    override fun put(key: K, value: V): V? {
        val currentValue = backingMap[key]
        if (currentValue != null) {
            // If the same instance is already stored, nothing is written and that value is
            // returned.
            return if (currentValue.value === value) {
                value
            } else {
                backingMap[key] = LinkedEntry(value, currentValue.previous, currentValue.next)
                currentValue.value
            }
        }

        val NULL_KEY = PatientListingUtils
        if (isEmpty()) {
            head = key
            tail = key
            backingMap[key] = LinkedEntry(value, NULL_KEY, NULL_KEY)
        } else {
            @Suppress("UNCHECKED_CAST")
            val lastKey = tail as K
            val lastEntry = backingMap[lastKey]!!
            backingMap[lastKey] = LinkedEntry(lastEntry.value, lastEntry.previous, key)
            backingMap[key] = LinkedEntry(value, lastKey, NULL_KEY)
            tail = key
        }

        return null
    }
}
