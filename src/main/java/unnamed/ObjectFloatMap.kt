@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.EmptyFloatArray
import androidx.collection.EmptyGroup
import androidx.collection.internal.EMPTY_OBJECTS
import java.util.NoSuchElementException

/**
 * A hash map with [Object] keys and [Float] values. It uses open addressing and probes the
 * metadata in groups of eight entries.
 *
 * @param K The type of keys stored in the map.
 */
public abstract class ObjectFloatMap<K> {

  /** The number of entries in the map. */
  public var size: Int = 0

  /** The mask for wrapping the index. */
  public var mask: Int = 0

  /** An array containing bytes of metadata about the entries. */
  public var metadata: LongArray = EmptyGroup

  /** An array containing the keys of the entries. */
  public var keys: Array<Any?> = EMPTY_OBJECTS

  /** An array containing the values of the entries. */
  public var values: FloatArray = EmptyFloatArray

  /** Finds the key [key] in the map and returns its index or -1 if [key] is not present. */
  @Suppress("UNCHECKED_CAST")
  public fun findIndex(key: K): Int {
    // Only the low 7 bits of hash2 are compared against metadata bytes, and the bits above them
    // pick the starting index, so the two parts are independent.
    val keyHash = key.hashCode()
    val hash1 = keyHash * -862048943
    val hash2 = hash1 xor (hash1 shl 16)
    val hash7 = hash2 and 0x7F

    val mask = mask
    var index = (hash2 ushr 7) and mask
    var probeOffset = 0

    while (true) {
      val values = metadata

      val slot = index shr 3
      val shift = (index and 0x7) shl 3
      val mask2 = 0x0101010101010101L * hash7
      val valueLo = values[slot] ushr shift
      // Reads eight metadata bytes starting at index even when they cross two longs: index 11
      // gives slot 1 and shift 24. When shift is 0, the JVM treats shl 64 as shl 0, so the sign
      // mask zeroes valueHi.
      val valueHi = (values[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)
      val value = valueLo or valueHi
      val xor = value xor mask2

      // Sets the high bit of each byte that may equal hash7. Stray matches can occur, so every hit
      // is confirmed by comparing keys.
      var match = xor.inv() and (xor - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L

      while (match != 0L) {
        // The trailing zero count divided by 8 is the byte position within the group.
        val matchIndex = (index + (match.countTrailingZeroBits() ushr 3)) and mask
        val existingKey = keys[matchIndex] as K
        if (existingKey == key) {
          return matchIndex
        }

        match = match and (match - 1L)
      }
      // A group that the test marks as holding an empty slot ends the probe and reports the key as
      // absent.
      val nextMatch = (value and (value.inv() shl 6)) and -0x7F7F7F7F7F7F7F80L
      if (nextMatch != 0L) {
        return -1
      }
      // Offsets grow by 8 each round (8, 16, 24, ...), so successive groups are visited at
      // widening distances.
      probeOffset += 8
      index = (index + probeOffset) and mask
    }
  }

  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ObjectFloatMap<*>) return false

    @Suppress("UNCHECKED_CAST") val map = other as ObjectFloatMap<Any?>

    // Equal sizes make it enough to look up every entry of this map in the other.
    if (map.size != size) return false

    val keys = keys
    val values = values
    val metadata = metadata

    val lastBlockIndex = metadata.size - 2
    var blockIndex = 0
    while (blockIndex <= lastBlockIndex) {
      var group = metadata[blockIndex]
      // Skip groups whose slots are all empty or deleted.
      if (((group.inv() shl 7) and group and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
        // Equals 1 only when blockIndex is lastBlockIndex, so the final group scans 7 slots
        // instead of 8.
        val shouldClear = (blockIndex - lastBlockIndex).inv() ushr 31
        val lastIndex = 8 - shouldClear

        for (i in 0 until lastIndex) {
          // A clear high bit marks an occupied slot.
          if ((group and 0xFFL) < 0x80L) {
            val keyIndex = (blockIndex shl 3) + i
            val key = keys[keyIndex]
            val value = values[keyIndex]

            val otherIndex = map.findIndex(key)
            if (otherIndex < 0) return false

            if (value != map.values[otherIndex]) {
              return false
            }
          }
          group = group shr 8
        }
        if (lastIndex != 8) {
          break
        }
      }
      if (blockIndex == lastBlockIndex) {
        break
      }
      blockIndex++
    }
    return true
  }

  final override fun hashCode(): Int {
    var result = 0
    val keys = keys
    val values = values
    val metadata = metadata

    val lastBlockIndex = metadata.size - 2
    var blockIndex = 0
    while (blockIndex <= lastBlockIndex) {
      var group = metadata[blockIndex]
      // Skip groups whose slots are all empty or deleted.
      if (((group.inv() shl 7) and group and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
        val shouldClear = (blockIndex - lastBlockIndex).inv() ushr 31
        val lastIndex = 8 - shouldClear

        for (i in 0 until lastIndex) {
          if ((group and 0xFFL) < 0x80L) {
            val index = (blockIndex shl 3) + i
            val key = keys[index]
            val value = values[index]

            // The sum does not depend on slot order, so equal maps with different layouts hash
            // alike.
            result += (key.hashCode() xor value.hashCode())
          }
          group = group shr 8
        }
        if (lastIndex != 8) {
          break
        }
      }
      if (blockIndex == lastBlockIndex) {
        break
      }
      blockIndex++
    }
    return result
  }

  final override fun toString(): String {
    if (size == 0) return "{}"
    val s = StringBuilder().append('{')
    var i = 0
    val keys = keys
    val values = values
    val metadata = metadata

    val lastBlockIndex = metadata.size - 2
    var blockIndex = 0
    while (blockIndex <= lastBlockIndex) {
      var group = metadata[blockIndex]
      // Skip groups whose slots are all empty or deleted.
      if (((group.inv() shl 7) and group and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
        val shouldClear = (blockIndex - lastBlockIndex).inv() ushr 31
        val lastIndex = 8 - shouldClear

        for (j in 0 until lastIndex) {
          if ((group and 0xFFL) < 0x80L) {
            val keyIndex = (blockIndex shl 3) + j
            val key = keys[keyIndex]
            val value = values[keyIndex]
            // Printing a self-referencing key as "(this)" keeps toString from recursing.
            s.append(if (key === this) "(this)" else key).append('=').append(value)
            if (++i < size) s.append(',').append(' ')
          }
          group = group shr 8
        }
        if (lastIndex != 8) {
          break
        }
      }
      if (blockIndex == lastBlockIndex) {
        break
      }
      blockIndex++
    }
    return s.append('}').toString()
  }
}
