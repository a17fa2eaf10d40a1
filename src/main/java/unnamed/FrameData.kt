/*
 * Mutable record of one frame's start time, UI duration, jank flag and state list, with value
 * equality and hashing over all four. The timing fields are vars, so changing them after the
 * object is put into a hash set or map changes its hash.
 */
package unnamed

public open class FrameData(states: ArrayList<Any>) {
    /**
     * The list passed in is exposed read-only but not copied, so later changes to that list show
     * through here.
     */
    public val states: List<Any> = states
    public var frameStartNanos: Long = 0L
    public var frameDurationUiNanos: Long = 0L
    public var isJank: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FrameData
        if (frameStartNanos != other.frameStartNanos) return false
        if (frameDurationUiNanos != other.frameDurationUiNanos) return false
        if (isJank != other.isJank) return false
        if (states != other.states) return false
        return true
    }

    override fun hashCode(): Int {
        var result = frameStartNanos.hashCode()
        result = 31 * result + frameDurationUiNanos.hashCode()
        result = 31 * result + isJank.hashCode()
        result = 31 * result + states.hashCode()
        return result
    }

    override fun toString(): String {
        return "FrameData(frameStartNanos=$frameStartNanos, frameDurationUiNanos=$frameDurationUiNanos, isJank=$isJank, states=$states)"
    }
}
