/*
 * Describes a progress value within a float range plus a step count, and rejects a NaN current
 * value at construction.
 */
package unnamed

data class ProgressBarRangeInfo(
    val current: Float,
    val range: ClosedFloatingPointRange<Float>,
    val steps: Int = 0
) {
    init {
        require(!current.isNaN()) { "current must not be NaN" }
    }

    companion object {
        val ZERO = ProgressBarRangeInfo(0f, 0f..0f, 0)
    }
}
