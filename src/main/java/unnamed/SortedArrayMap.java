package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A Map implementation that keeps up to {@linkplain #capacity} entries in a sorted list and puts
 * any further entries into a sorted overflow map.
 *
 * @param <K> key type
 * @param <V> value type
 */
public class SortedArrayMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {

  /** Entries stored in this map before overflowing to {@linkplain #overflow the overflow map}. */
  public final int capacity;

  /** Sorted list of entries. */
  public List<ArrayEntry> entries;

  /** Overflow map after reaching {@linkplain #capacity}. */
  public Map<K, V> overflow;

  /** Overflow map, but descending instead of ascending. */
  public Map<K, V> reversedOverflow;

  /**
   * Set once by makeImmutable and never cleared, so after that every write through checkMutable
   * throws.
   */
  public boolean immutable;

  /** Set cache, memoized to avoid allocations. */
  public volatile EntrySet entrySetCache;

  public static final int DEFAULT_INDEX = 0;

  /**
   * Creates a {@link SortedArrayMap}.
   *
   * @param capacity max stored array entries
   */
  public SortedArrayMap(final int capacity) {
    // The shared empty list and maps stand in until the first write, so a map that is never
    // written allocates no ArrayList or TreeMap.
    this.capacity = capacity;
    entries = Collections.emptyList();
    overflow = Collections.emptyMap();
    reversedOverflow = Collections.emptyMap();
  }

  /**
   * Gets an entry by an index from this map with the range {@code 0 <= index <
   * entries.size()}.
   *
   * @param index index
   * @return the entry
   * @throws IndexOutOfBoundsException if index is out of bounds
   */
  public final Entry<K, V> getEntry(final int index) {
    return entries.get(index);
  }

  /** Returns the overflow entries, or an empty iterable when there is no overflow. */
  public final Iterable<Entry<K, V>> getOverflowEntries() {
    // The raw cast is needed because EMPTY_ITERABLE is typed for Object; its iterator yields
    // nothing, so no element of the wrong type is ever returned.
    return overflow.isEmpty() ? (Iterable<Entry<K, V>>) (Iterable) EmptyHolder.EMPTY_ITERABLE : overflow.entrySet();
  }

  /**
   * Binary searches {@linkplain #entries} for the index of a key.
   *
   * @param key key to search for
   * @return 0 based index of the key, or {@code -(insertionIndex + 1)} if the key is not in the
   *     array
   */
  public final int findIndex(final K key) {
    int low = 0;
    int high = entries.size() - 1;

    // first check if its outside the range
    if (high >= 0) {
      // Comparing with the largest key first lets keys past the end skip the search. With 3
      // entries, a larger key returns -(2 + 2) = -4, meaning insertion index 3.
      int cmp = key.compareTo(entries.get(high).key);
      if (cmp > 0) {
        // outside of the range so we return it as a negative;
        return -(high + 2);
      }
      if (cmp == 0) {
        // return immediately, minor optimization.
        return high;
      }
    }

    // actually do binary search
    while (low <= high) {
      int mid = (low + high) / 2;
      int cmp = key.compareTo(entries.get(mid).key);
      if (cmp < 0) {
        high = mid - 1;
      } else if (cmp > 0) {
        low = mid + 1;
      } else {
        return mid;
      }
    }
    // Always negative, even for insertion index 0 (which gives -1), so callers can tell a hit from
    // a miss by the sign alone.
    return -(low + 1);
  }

  /**
   * Makes this map permanently immutable. An unsupported operation exception will be thrown for all
   * future modification attempts.
   */
  public void makeImmutable() {
    if (!immutable) {
      // Only a non-empty overflow is wrapped; an empty one becomes the shared empty map.
      this.overflow =
              overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflow);
      this.reversedOverflow =
              reversedOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(reversedOverflow);
      this.immutable = true;
    }
  }

  @Override
  public final V put(final K key, final V value) {
    checkMutable();
    // find where we should place the new entry
    int index = findIndex(key);

    // check if the key already exists
    if (index >= 0) {
      return entries.get(index).setValue(value);
    }

    // if the key does not exist in the array, we must add it into one of two places
    // 1) the array in a sorted position (if there is room)
    // 2) into the overflow map

    // make sure we should remain mutable before actually performing the put
    checkMutable();

    // The emptyList placeholder rejects add, so the first insertion swaps in an ArrayList sized to
    // capacity.
    if (entries.isEmpty() && !(entries instanceof ArrayList)) {
      // initialize to an array list of capacity
      entries = new ArrayList<>(capacity);
    }

    // the index is the negative insertion index
    index = -(index + 1);
    // An insertion index at or past capacity means the key sorts after every array slot. With
    // capacity 2 and keys [a, c], key d gives index 2 and goes to overflow.
    if (index >= capacity) {
      // too big for entry, should be added to sorted overflow
      return getSortedOverflow().put(key, value);
    }
    // A full array evicts its largest entry, so the array always holds the smallest keys and every
    // overflow key sorts after every array key.
    if (entries.size() == capacity) {
      // the array is full and the key is going to be inserted
      final ArrayEntry replaced = entries.remove(capacity - 1);
      // move the replaced entry into the overflow
      getSortedOverflow().put(replaced.getKey(), replaced.getValue());
    }

    // insert the array entry
    entries.add(index, new ArrayEntry(key, value));
    // Null signals that the key had no previous mapping.
    return null;
  }

  /**
   * Returns the overflow map for writing, switching an empty overflow to a sorted map first.
   *
   * @return sorted overflow map
   */
  @SuppressWarnings("unchecked")
  public final SortedMap<K, V> getSortedOverflow() {
    checkMutable();
    // an empty overflow that is not a tree map yet is replaced by one
    if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
      TreeMap<K, V> map = new TreeMap<>();
      overflow = map;
      // reversedOverflow is a view of the same TreeMap, so it stays in step with overflow.
      reversedOverflow = map.descendingMap();
    }
    return (SortedMap<K, V>) overflow;
  }

  public final void checkMutable() {
    if (immutable) {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Removes an entry at an index.
   *
   * @param index where the entry exists
   * @return removed value
   */
  public final V removeAt(final int index) {
    checkMutable();
    // Refilling from the smallest overflow entry and appending it at the end keeps the array full
    // and sorted, with all array keys below overflow keys.
    final V oldValue = entries.remove(index).getValue();
    if (!overflow.isEmpty()) {
      // move an element from overflow to array
      final Iterator<Entry<K, V>> iterator = getSortedOverflow().entrySet().iterator();
      final Entry<K, V> next = iterator.next();
      entries.add(new ArrayEntry(next.getKey(), next.getValue()));
      iterator.remove();
    }
    return oldValue;
  }

  @Override
  public final void clear() {
    checkMutable();
    // The cleared ArrayList and TreeMap stay in place, so later puts reuse them instead of
    // allocating again.
    if (!entries.isEmpty()) {
      entries.clear();
    }
    if (!overflow.isEmpty()) {
      overflow.clear();
    }
  }

  @Override
  public final boolean containsKey(final Object key) {
    // Unchecked cast. A key of another type fails inside compareTo only when the array is
    // non-empty.
    final K casted = (K) key;
    return findIndex(casted) >= 0 || overflow.containsKey(casted);
  }

  @Override
  public final Set<Entry<K, V>> entrySet() {
    // Two threads may each create an instance. Either one works as the view, since EntrySet holds
    // no state of its own.
    if (entrySetCache == null) {
      entrySetCache = new EntrySet();
    }
    return entrySetCache;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SortedArrayMap)) {
      // different implementations can compare non null maps
      return super.equals(o);
    }
    final SortedArrayMap<K, V> that = (SortedArrayMap<K, V>) o;

    final int size = this.size();
    if (size != that.size()) {
      return false;
    }

    final int entryCount = entries.size();
    // With equal totals but different array sizes, slots do not line up, so comparison falls back
    // to set equality.
    if (entryCount != that.entries.size()) {
      // one map has overflow, compare the entrySets directly
      return entrySet().equals(that.entrySet());
    }

    // compare the array entries directly
    for (int i = 0; i < entryCount; i++) {
      // Both arrays are sorted and the same size, so slot i pairs with slot i.
      if (!getEntry(i).equals(that.getEntry(i))) {
        return false;
      }
    }

    // Equal totals and equal array sizes imply equal overflow sizes.
    if (entryCount != size) {
      // we have entries in the overflow, so only those must be compared
      return overflow.equals(that.overflow);
    }
    // all entries were compared in the array part
    return true;
  }

  @Override
  public final V get(final Object key) {
    final K casted = (K) key;
    final int index = findIndex(casted);
    if (index >= 0) {
      // in the array
      return entries.get(index).value;
    }
    // check the overflow
    return overflow.get(casted);
  }

  @Override
  public final int hashCode() {
    // Summing entry hashes follows the Map.hashCode contract, so equal maps of other types hash
    // the same.
    int arrayHash = 0;

    final int entryCount = entries.size();
    for (int i = 0; i < entryCount; i++) {
      arrayHash += entries.get(i).hashCode();
    }

    final int overflowSize = overflow.size();
    if (overflowSize > 0) {
      // add in the overflow
      return arrayHash + overflow.hashCode();
    }

    // just the array entries (including 0)
    return arrayHash;
  }

  @Override
  public final V remove(final Object key) {
    checkMutable();

    final K k = (K) key;
    final int index = findIndex(k);
    if (index >= 0) {
      return removeAt(index);
    }
    if (overflow.isEmpty()) {
      return null;
    }
    return overflow.remove(k);
  }

  @Override
  public final int size() {
    return entries.size() + overflow.size();
  }

  /**
   * Map entry that is a Comparable of itself.
   */
  public final class ArrayEntry implements Entry<K, V>, Comparable<ArrayEntry> {
    /** Entry key. */
    public final K key;

    /** Entry value. */
    public V value;

    /**
     * Creates an {@link ArrayEntry}.
     *
     * @param key key
     * @param value value
     */
    public ArrayEntry(final K key, final V value) {
      this.key = key;
      this.value = value;
    }

    public ArrayEntry() {
      // Always throws NullPointerException, so an entry can only be built from a key and a value.
      throw null;
    }

    @Override
    public final int compareTo(final ArrayEntry o) {
      return key.compareTo(o.key);
    }

    @Override
    public final boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Entry)) {
        return false;
      }

      final Entry<?, ?> e = (Entry<?, ?>) o;

      return (key == null ? e.getKey() == null : key.equals(e.getKey()))
              && (value == null ? e.getValue() == null : value.equals(e.getValue()));
    }

    @Override
    public final K getKey() {
      return key;
    }

    @Override
    public final V getValue() {
      return value;
    }

    @Override
    public final int hashCode() {
      final int hashKey = key == null ? 0 : key.hashCode();
      final int hashValue = value == null ? 0 : value.hashCode();
      // XOR of the key and value hashes, as Map.Entry requires, to match equal entries of other
      // types.
      return hashKey ^ hashValue;
    }

    @Override
    public final V setValue(final V value) {
      // Blocks writes through entries obtained before makeImmutable.
      checkMutable();
      final V oldValue = this.value;
      this.value = value;
      return oldValue;
    }

    @Override
    public final String toString() {
      return key + "=" + value;
    }
  }

  /**
   * Iterator for listing all entries in this map.
   */
  public final class EntryIterator implements Iterator<Map.Entry<K, V>> {
    /** Index in the sorted array. */
    public int index = -1;
    /** Overflow map iterator. */
    public Iterator<Map.Entry<K, V>> overflowIterator;
    /** If remove can be called. */
    public boolean canRemove;

    /**
     * Gets and caches the {@link #overflowIterator}, creating it only when it is first needed.
     */
    public final Iterator<Map.Entry<K, V>> getOverflowIterator() {
      if (this.overflowIterator == null) {
        this.overflowIterator = SortedArrayMap.this.overflow.entrySet().iterator();
      }
      return this.overflowIterator;
    }

    @Override
    public final boolean hasNext() {
      // The array part is exhausted first. The overflow iterator is created only once the index
      // reaches the array's end.
      return (index + 1 < entries.size())
              || (!overflow.isEmpty() && getOverflowIterator().hasNext());
    }

    @Override
    public final Entry<K, V> next() {
      canRemove = true;
      index++;
      final Entry<K, V> e;
      // Once index passes the array size, it keeps growing and every later call goes to overflow.
      if (index < SortedArrayMap.this.entries.size()) {
        e = SortedArrayMap.this.entries.get(index);
      } else {
        e = getOverflowIterator().next();
      }
      return e;
    }

    @Override
    public final void remove() {
      // canRemove is reset below, so two removes without a next in between throw.
      if (!canRemove) {
        throw new IllegalStateException("remove() was called before next()");
      }
      canRemove = false;
      SortedArrayMap.this.checkMutable();

      if (index < SortedArrayMap.this.entries.size()) {
        // removeAt shifts later entries left and may append an overflow entry. Stepping index back
        // makes next() return the entry now in this slot.
        SortedArrayMap.this.removeAt(index--);
      } else {
        getOverflowIterator().remove();
      }
    }
  }

  /** Set view for this map. */
  public class EntrySet extends AbstractSet<Map.Entry<K, V>> {
    @Override
    public final boolean add(final Entry<K, V> o) {
      // A key already mapped to an equal value returns false. A different value for the same key
      // is replaced and returns true.
      if (!contains(o)) {
        final K key = o.getKey();
        final V value = o.getValue();
        SortedArrayMap.this.put(key, value);
        return true;
      }
      return false;
    }

    @Override
    public final void clear() {
      SortedArrayMap.this.clear();
    }

    @Override
    public final boolean contains(final Object o) {
      final Entry<?, ?> e = (Entry<?, ?>) o;
      final Object obj = e.getKey();
      final V value = SortedArrayMap.this.get(obj);
      final Object objValue = e.getValue();
      return (value == objValue || (value != null && value.equals(objValue)));
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
      return new EntryIterator();
    }

    @Override
    public final boolean remove(final Object o) {
      final Entry<?, ?> e = (Entry<?, ?>) o;
      if (contains(e)) {
        SortedArrayMap.this.remove(e.getKey());
        return true;
      } else {
        return false;
      }
    }

    @Override
    public final int size() {
      return SortedArrayMap.this.size();
    }
  }

  public static final class EmptyHolder {
    /**
     * Shared stateless instances let getOverflowEntries return without allocating.
     */
    public static final Iterator<Object> EMPTY_ITERATOR = new Iterator<Object>() {
      @Override
      public final boolean hasNext() {
        return false;
      }

      @Override
      public final Object next() {
        throw new NoSuchElementException();
      }

      @Override
      public final void remove() {
        throw new UnsupportedOperationException();
      }
    };
    public static final Iterable<Object> EMPTY_ITERABLE = new Iterable<Object>() {
      @Override
      public final Iterator<Object> iterator() {
        return EMPTY_ITERATOR;
      }
    };
  }
}
