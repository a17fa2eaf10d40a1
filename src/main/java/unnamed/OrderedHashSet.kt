/*
 * Keeps a mutable set that remembers insertion order. For every element, a MapNode seeded from a
 * PersistentHashSet's hash map stores a Links entry naming the previous and next elements. first
 * and last hold the ends of that chain, and PatientListingMapper.NONE marks a missing neighbour.
 * add, remove and clear keep both ends and all links consistent. build turns the current map back
 * into a PersistentHashSet.
 */
package unnamed

internal class OrderedHashSet<E>(
    set: PersistentHashSet<E>,
) : SizedSet<E>(), MutableCollection<E>, ContentMarker {
    var persistentSet: PersistentHashSet<E>
    val map: MapNode<E, Links>
    var first: Any?
    var last: Any?

    init {
        persistentSet = set
        first = set.firstElement
        last = set.lastElement
        map = MapNode<E, Links>(set.hashMap)
    }

    fun build(): PersistentHashSet<E> {
        val newMap = map.build()
        val lastSet = persistentSet
        val newSet =
            if (newMap === lastSet.hashMap) {
                lastSet
            } else {
                PersistentHashSet(first, last, newMap)
            }
        persistentSet = newSet
        return newSet
    }

    override val size: Int
        get() = map.size

    override fun add(element: E): Boolean {
        val map = this.map
        if (map.containsKey(element)) return false

        if (isEmpty()) {
            first = element
            last = element
            map[element] = Links()
            return true
        }

        @Suppress("UNCHECKED_CAST")
        val lastElement = map[last as E]!!
        map[last as E] = Links(lastElement.prev, element)
        map[element] = Links(last, PatientListingMapper.NONE)
        last = element
        return true
    }

    override fun clear() {
        map.clear()
        last = PatientListingMapper.NONE
        first = last
    }

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        if (size != other.size) return false

        // Only the keys are compared; the links between elements are ignored.
        val backing = map.backing
        return when (other) {
            is PersistentHashSet<*> -> backing.equalsWith(other.hashMap.root, AlwaysTrueNodes)
            is OrderedHashSet<*> -> backing.equalsWith(other.map.backing, AlwaysTrueValues)
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int = super.hashCode()

    override fun iterator(): MutableIterator<E> = BuilderIterator(this)

    override fun remove(element: E): Boolean {
        val map = this.map
        val oldLinks = map.remove(element) ?: return false

        val none = PatientListingMapper.NONE
        val next = oldLinks.next
        val prev = oldLinks.prev
        // Removal splices the neighbours together. For example, removing b from a, b, c leaves
        // a=(NONE,c) and c=(a,NONE), while removing an end element moves first or last instead.
        if (prev !== none) {
            @Suppress("UNCHECKED_CAST")
            val tmp = map[prev as E]!!
            map[prev] = Links(tmp.prev, next)
        } else {
            first = next
        }
        if (next !== none) {
            @Suppress("UNCHECKED_CAST")
            val tmp = map[next as E]!!
            map[next] = Links(prev, tmp.next)
        } else {
            last = prev
        }
        return true
    }

    private object AlwaysTrueNodes : Function2<Links, Links, Boolean> {
        override fun invoke(
            nodeA: Links,
            nodeB: Links,
        ): Boolean = true
    }

    private object AlwaysTrueValues : Function2<Links, Links, Boolean> {
        override fun invoke(
            valueA: Links,
            valueB: Links,
        ): Boolean = true
    }
}
