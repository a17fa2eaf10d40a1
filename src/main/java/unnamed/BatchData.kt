/*
 * Holds a batch of raw events with its id and optional metadata bytes. equals, hashCode and
 * toString replace the data class defaults so that metadata is compared, hashed and printed by its
 * contents rather than by array reference.
 */
package unnamed

internal data class BatchData(val id: BatchId, val data: List<RawBatchEvent>, val metadata: ByteArray?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchData) return false

        if (id != other.id) return false
        if (data != other.data) return false
        // Two null arrays count as equal, while null against a non-null array does not.
        if (!metadata.contentEquals(other.metadata)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.id.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "BatchData(id=$id, data=$data, metadata=${metadata.contentToString()})"
    }
}
