package unnamed

/**
 * Node of a circular doubly linked list over a byte array. The readable bytes are data[pos,
 * limit), and a fresh segment holds 8192 bytes.
 */
class Segment {
    val data: ByteArray
    var pos: Int = 0
    var limit: Int = 0
    var shared: Boolean
    val owner: Boolean
    var next: Segment? = null
    var prev: Segment? = null

    /**
     * Removes this segment from its circular list and returns the next segment, or `null` if this
     * was the only segment.
     */
    fun pop(): Segment? {
        // A segment whose next is itself is the only node, so popping it leaves no list.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    constructor() {
        data = ByteArray(8192)
        owner = true
        shared = false
    }

    constructor(
        data: ByteArray,
        pos: Int,
        limit: Int,
        shared: Boolean,
        owner: Boolean
    ) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /**
     * Returns a new segment that shares the underlying data with this segment.
     */
    fun share(): Segment {
        // Marks this segment shared as well, so writeTo refuses to compact either buffer as a
        // sink. The copy is never an owner and cannot be written to.
        shared = true
        return Segment(
            data = data,
            pos = pos,
            limit = limit,
            shared = true,
            owner = false
        )
    }

    /**
     * Inserts `segment` after this segment.
     */
    fun push(segment: Segment) {
        // This segment must already be in a list, because next is dereferenced with !!.
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
    }

    /**
     * Moves `byteCount` bytes from this segment to `sink`.
     */
    fun writeTo(
        sink: Segment,
        byteCount: Int
    ) {
        check(sink.owner) { "only owner can write" }
        // Example: pos 6000, limit 8000 and byteCount 1000 exceed 8192. Only 2000 bytes are live,
        // so shifting them to 0 leaves room, and limit ends at 3000.
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) {
                // Compacting would move bytes that another segment still reads through the same
                // array.
                throw IllegalArgumentException()
            }
            if (sink.limit + byteCount - sink.pos > 8192) {
                throw IllegalArgumentException()
            }
            sink.data.copyInto(sink.data, 0, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        data.copyInto(
            sink.data,
            destinationOffset = sink.limit,
            startIndex = pos,
            endIndex = pos + byteCount
        )

        sink.limit += byteCount
        // Source bytes are consumed only by advancing pos; data stays in place.
        pos += byteCount
    }
}
