/*
 * A mutable map entry whose value is read through an EntryLinks record; setting a value writes a
 * new record, with the same neighbours, back into the map.
 */
package unnamed

internal class LinkedMapEntry<K, V>(
    mutableMap: HashMapBuilder<K, EntryLinks<V>>,
    key: K,
    private var links: EntryLinks<V>,
) : SimpleMapEntry<K, V>(key, links.value), MutableMap.MutableEntry<K, V> {
    private val map: MutableMap<K, EntryLinks<V>> = mutableMap

    override val value: V
        get() = links.value

    override fun setValue(newValue: V): V {
        val oldValue = links.value
        // EntryLinks is replaced rather than changed, so previous and next are copied over to keep
        // the entry's place in the link order.
        links = EntryLinks(newValue, links.previous, links.next)
        map[key] = links
        return oldValue
    }
}
