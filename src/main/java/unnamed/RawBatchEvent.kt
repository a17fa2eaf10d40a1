/*
 * Carries one event's raw data bytes and optional metadata bytes. Equality, hashing and printing
 * all use the array contents.
 */
package unnamed

internal class RawBatchEvent(
    val data: ByteArray,
    val metadata: ByteArray = EMPTY,
) {

    // Byte arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RawBatchEvent

        if (!data.contentEquals(other.data)) return false
        if (!metadata.contentEquals(other.metadata)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        // Uses the usual 31 multiplier so that events with equal contents always hash equally.
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "RawBatchEvent(data=" + data.contentToString() + ", metadata=" + metadata.contentToString() + ")"
    }

    companion object {
        /**
         * A single zero-length array is shared as the default metadata, since it has no elements
         * to change.
         */
        @JvmField
        val EMPTY = ByteArray(0)
    }
}
