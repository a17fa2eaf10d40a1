/*
 * Wraps an Int whose 32 bits are read as unsigned for ordering and printing.
 */
package unnamed

@InlineValue
class UnsignedInt(
  val value: Int,
) : Comparable<UnsignedInt> {

  // Flipping the sign bit makes signed comparison order values as unsigned
  override operator fun compareTo(other: UnsignedInt): Int {
    // Example: -1 xor MIN_VALUE is MAX_VALUE, so -1 (4294967295) sorts above 1.
    return (value xor Int.MIN_VALUE).compareTo(other.value xor Int.MIN_VALUE)
  }

  override fun equals(other: Any?): Boolean {
    return other is UnsignedInt &&
      value == other.value
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    // Masking the widened value to 32 bits prints -1 as 4294967295.
    return value.toLong().and(0xFFFFFFFFL).toString()
  }

  companion object
}
