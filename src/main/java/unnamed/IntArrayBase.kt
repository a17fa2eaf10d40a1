/*
 * Base for an int list backed by an array where only the first size slots count. Indexing,
 * equality, hashing and printing all stop at size, so spare capacity beyond it is ignored.
 */
package unnamed

abstract class IntArrayBase {
  lateinit var data : IntArray

  @JvmField
  var size : Int = 0

  operator fun get(index: Int): Int {
    if (index < 0 || index >= size) {
      throw IndexOutOfBoundsException("Index $index must be in 0..${size - 1}")
    }
    return data[index]
  }

  override fun equals(other: Any?): Boolean {
    if (other !is IntArrayBase) return false
    // Instances of any two subclasses compare equal when their sizes and first size values match.
    if (other.size != size) return false

    val cdat = data
    val odat = other.data
    for (i in 0 until size) {
      if (cdat[i] != odat[i]) return false
    }

    return true
  }

  /**
   * Adds each value times 31 to the running total: [1, 2] gives 1*31 + 2*31 = 93.
   */
  override fun hashCode(): Int = (0 until size).fold(0) { c, i ->
    c + data[i].hashCode() * 31
  }

  /**
   * Prints like [1, 2, 3], and an empty list prints [].
   */
  override fun toString(): String {
    return buildString {
      append('[')
      for (i in 0 until size) {
        val v = data[i]
        when (i) {
          // truncation marker; no limit is set, so this never matches
          -1 -> {
            append('.')
            append('.')
            append('.')
            return@buildString
          }
          0 -> {}
          else -> append(',').append(' ')
        }
        append(v)
      }
      append(']')
    }
  }

}
