/*
 * Fixed ten-slot int table whose mask records which indexes were set; putAll copies only the other
 * table's set slots.
 */
package unnamed

internal class IntSparseArray {
  var mask: Int = 0

  val values = IntArray(10)

  val fixedValue: Int
    get() = if ((mask and 0x80) != 0) {
      values[7]
    } else {
      65535
    }

  fun put(index: Int, value: Int) {
    // An out-of-range index is ignored and leaves the mask unchanged.
    if (index < 0 || index >= values.size) return

    val bit = 1 shl index
    mask = mask or bit
    values[index] = value
  }

  fun putAll(other: IntSparseArray) {
    for (i in values.indices) {
      val bit = 1 shl i
      if ((other.mask and bit) != 0) {
        put(i, other.values[i])
      }
    }
  }
}
