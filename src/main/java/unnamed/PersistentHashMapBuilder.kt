/*
 * Gives a mutable Map over a persistent hash trie. It starts from an existing map's root and size,
 * and each edit replaces root with the node the trie operation returns. The builder itself is
 * passed along, so that operation can store the old value in currentValue and a new count through
 * setSize. build returns the original map while root is still the same object; otherwise it wraps
 * root and size in a new map and renews ownership. The key, value and entry views all read through
 * this builder.
 */
package unnamed

open class PersistentHashMapBuilder<K, V>(
    persistentMap: PersistentHashMap2<K, V>,
) : MapViewBase<K, V>(0), PersistentMap.Builder<K, V> {
    private var persistentMap: PersistentHashMap2<K, V> = persistentMap
    internal var ownership: ParallelismHolder = ParallelismHolder(8)
    internal var root: TrieNode<K, V> = persistentMap.root
    private var elementCount: Int = persistentMap.size
    var currentValue: V? = null
    var modCount: Int = 0

    final override val superSize: Int
        get() = elementCount

    fun setSize(newSize: Int) {
        elementCount = newSize
        modCount++
    }

    override fun build(): PersistentHashMap2<K, V> {
        // An unchanged root means no edit took effect. Otherwise ownership is renewed, so the
        // built map and later edits of this builder do not share one holder.
        persistentMap =
            if (root === persistentMap.root) {
                persistentMap
            } else {
                ownership = ParallelismHolder(8)
                PersistentHashMap2(root, superSize)
            }
        return persistentMap
    }

    final override fun superValues(): MutableCollection<V> = ValuesView(this)

    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MapEntrySetView(this)

    final override fun superKeySet(): MutableSet<K> = KeysView(this)

    final override fun clear() {
        root = TrieNode.EMPTY
        setSize(0)
    }

    override fun containsKey(key: K): Boolean = root.containsKey(key.hashCode(), 0, key)

    override fun get(key: K): V? = root.get(key.hashCode(), 0, key)

    final override fun put(
        key: K,
        value: V,
    ): V? {
        // Cleared first so the result holds only what the trie call stores during this put.
        currentValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return currentValue
    }

    final override fun putAll(from: Map<out K, V>) {
        val fromMap =
            when (from) {
                is PersistentHashMap2<*, *> -> from as PersistentHashMap2<K, V>
                is PersistentHashMapBuilder<*, *> -> (from as PersistentHashMapBuilder<K, V>).build()
                else -> null
            }
        if (fromMap != null) {
            // Counts keys present in both maps so they are not counted twice: 5 entries merged
            // with 3, of which 2 are shared, give 5 + 3 − 2 = 6.
            val intersectionCounter = DeltaCounter(0)
            val oldSize = elementCount
            root = root.putAll(fromMap.root, 0, intersectionCounter, this)
            val newSize = oldSize + fromMap.size - intersectionCounter.count
            if (oldSize != newSize) setSize(newSize)
        } else {
            // Any other kind of map goes through the inherited putAll.
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? {
        currentValue = null
        // A null node from the trie means the map became empty, and EMPTY is stored for it.
        root = root.remove(key.hashCode(), key, 0, this) ?: TrieNode.EMPTY
        return currentValue
    }

    final override fun remove(
        key: K,
        value: V,
    ): Boolean {
        val oldSize = superSize
        root = root.remove(key.hashCode(), key, value, 0, this) ?: TrieNode.EMPTY
        // The result is read from the count: a change means the matching pair was removed.
        return oldSize != superSize
    }
}
