package unnamed

/**
 * The type byte sorted as an unsigned integer
 */
    @JvmInline
    public value class UnsignedByte(private val inner: Byte) : Comparable<UnsignedByte> {
        override fun compareTo(other: UnsignedByte): Int {
            // Compares as 0..255, so byte -1 (255) sorts after byte 1.
            return inner.toUByte().compareTo(other.inner.toUByte())
        }
        override fun toString(): String {
            return inner.toUByte().toString()
        }

        companion object
    }
