package unnamed

import java.util.ConcurrentModificationException

/**
 * An implementation of [MutableMap.MutableEntry] that is returned from an [EntryIterator].
 * Setting its value writes through to the iterator's map.
 */
internal class MapEntryImpl(
  private val iterator: EntryIterator<Any?, Any?>
) : MutableMap.MutableEntry<Any?, Any?> {

  override val key: Any?
  private var currentValue: Any?

  init {
    // Snapshot of the iterator's current entry; lastEntry must be non-null when the entry is
    // created.
    this.key = iterator.lastEntry!!.key
    this.currentValue = iterator.lastEntry!!.value
  }

  override val value: Any?
    get() = currentValue

  override fun setValue(newValue: Any?): Any? = with(iterator) {
    // Fails if the map changed since the iterator's expected count was recorded.
    if (map.modCount != expectedModCount) throw ConcurrentModificationException()
    val oldValue = currentValue
    map.put(key, newValue)
    // Updated after the write so value reflects what was stored.
    currentValue = newValue
    oldValue
  }
}
