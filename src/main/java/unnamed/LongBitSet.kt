/*
 * Sets up a bit mask with one bit per element of a serial descriptor. Up to 64 elements fit in
 * firstWord, and larger counts add a LongArray for the rest.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class LongBitSet(private val descriptor: SerialDescriptor, private val readIfAbsent: (SerialDescriptor, Int) -> Boolean) {
  private var firstWord: Long
  private val words: LongArray

  init {
    val elementsCount = descriptor.elementsCount
    // bits past the last element start out set
    if (elementsCount <= 64) {
      firstWord = if (elementsCount == 64) 0L else -1L shl elementsCount
      words = EMPTY_LONGS
    } else {
      firstWord = 0L
      // For example, 100 elements give 99 ushr 6 = 1 extra word, which covers elements 64 to 99.
      val arraySize = elementsCount - 1 ushr 6
      val array = LongArray(arraySize)
      // Shift distances on a Long are taken mod 64, so a count that is a multiple of 64 would set
      // the whole last word; this check skips that case.
      if ((elementsCount and 63) != 0) {
        array[arraySize - 1] = -1L shl elementsCount
      }
      words = array
    }
  }

  companion object {
    private val EMPTY_LONGS = LongArray(0)
  }
}
