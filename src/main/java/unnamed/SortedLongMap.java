/*
 * Immutable map from long keys to objects, kept as parallel arrays sorted by key. indexOfKey
 * binary-searches the first size keys. put builds a new map with the pair inserted in key order
 * and drops entries whose value is null, leaving this map unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SortedLongMap {

  public final int size;
  @NotNull
  public final long[] keys;
  @NotNull
  public final Object[] values;

  public SortedLongMap(int size, @NotNull long[] keys, @NotNull Object[] values) {
    this.size = size;
    this.keys = keys;
    this.values = values;
  }

  // Binary search over the sorted keys; a negative result encodes the insertion point.
  public final int indexOfKey(long key) {
    // An empty map returns -1, which means insertion at 0.
    int high = this.size - 1;
    int result = -1;
    if (high != -1) {
      long[] sortedKeys = this.keys;
      int low = 0;
      // A single key is compared directly: equal gives 0, a smaller key gives -2 (insert at 1), a
      // larger one gives -1 (insert at 0).
      if (high != 0) {
        while (low <= high) {
          int mid = low + high >>> 1;
          long diff = sortedKeys[mid] - key;
          if (diff < 0L) {
            low = mid + 1;
            continue;
          }
          if (diff <= 0L) {
            return mid;
          }
          high = mid - 1;
        }
        // Example: keys 10, 20, 30 and key 25 end with low 2, so the result is -3.
        low++;
        return -low;
      }
      long firstKey = sortedKeys[0];
      if (firstKey == key) {
        result = 0;
      } else if (firstKey < key) {
        result = -2;
      }
    }
    return result;
  }

  @NotNull
  public final SortedLongMap put(long key, Object value) {
    int count = 0;

    // Counts non-null values across the whole values array, not only the first size entries.
    for (Object nextElement : this.values) {
        if (nextElement != null) {
            ++count;
        }
    }

    int newSize = count + 1;
    long[] newKeys = new long[newSize];
    Object[] newValues = new Object[newSize];
    if (newSize > 1) {
      int source = 0;
      int target = 0;

      // Entries whose key is at or below the new key are copied first, so an equal key keeps the
      // old entry and the new one follows it.
      while (target < newSize && source < this.size) {
        long existingKey = this.keys[source];
        Object existingValue = this.values[source];
        if (existingKey <= key) {
          if (existingValue != null) {
            newKeys[target] = existingKey;
            newValues[target] = existingValue;
            ++target;
          }

          ++source;
        } else {
          newKeys[target] = key;
          newValues[target] = value;
          ++target;
          break;
        }
      }

      // If every old entry was copied, the new pair goes last, at index count.
      if (source == this.size) {
        newKeys[count] = key;
        newValues[count] = value;
      } else {
        // After the new pair, the rest of the non-null entries shift up by one slot.
        while (target < newSize) {
          long remainingKey = this.keys[source];
          Object remainingValue = this.values[source];
          if (remainingValue != null) {
            newKeys[target] = remainingKey;
            newValues[target] = remainingValue;
            ++target;
          }

          ++source;
        }
      }
    } else {
      // With no non-null values, the result holds only the new pair.
      newKeys[0] = key;
      newValues[0] = value;
    }

    return new SortedLongMap(newSize, newKeys, newValues);
  }
}
