/*
 * Extends frame data with a CPU duration that takes part in equality, hashing and the string form,
 * so two frames that differ only in CPU time are unequal.
 */
package unnamed

open class FrameData2(states: ArrayList<Any>) : FrameData(states) {

    var frameDurationCpuNanos: Long = 0L

    override fun equals(other: Any?): Boolean {
        return other is FrameData2 &&
                super.equals(other) &&
                frameDurationCpuNanos == other.frameDurationCpuNanos
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes the CPU duration into the parent hash with the usual multiplier of 31.
        result = 31 * result + frameDurationCpuNanos.hashCode()
        return result
    }

    override fun toString(): String {
        return "FrameData(" +
                "frameStartNanos=$frameStartNanos, " +
                "frameDurationUiNanos=$frameDurationUiNanos, " +
                "frameDurationCpuNanos=$frameDurationCpuNanos, " +
                "isJank=$isJank, " +
                "states=$states)"
    }

}
