package unnamed

class UnsignedLong(val value: Long) : Comparable<UnsignedLong> {
    companion object {}

    // Flipping the sign bit turns signed ordering into unsigned ordering
    override fun compareTo(other: UnsignedLong): Int {
        return (this.value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean {
        return (other is UnsignedLong) && (this.value == (other as UnsignedLong?)!!.value)
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        if (this.value >= 0) {
            return this.value.toString()
        }
        // Unsigned division by 10 for values with the sign bit set
        val j = 10
        var j2 = ((this.value ushr 1) / j) shl 1
        var j3 = this.value - (j2 * j)
        // The halved quotient can be one too small, leaving a remainder of 10 to 19. For -1 this
        // gives 1844674407370955160 and 15, which becomes ...161 and 5.
        if (j3 >= 10) {
            j3 -= j
            j2++
        }
        return j2.toString() + j3.toString()
    }
}
