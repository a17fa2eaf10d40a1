/*
 * Keeps a scroll offset and scroll range in float snapshot state, plus the orientation in mutable
 * state. update sets the range to end minus start. When the anchors' left or top changes, it
 * shifts the offset so the anchor span fits the window from offset to offset plus start. It then
 * clamps the offset into the range. SAVER keeps only offset and orientation.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.Orientation

class ScrollOffsetState @JvmOverloads constructor(orientation: Orientation = Orientation.Vertical, initialOffset: Float = 0.0f) {
    val offset: MutableFloatState = SnapshotStates.newFloatHolder(initialOffset)

    val containerSize: MutableFloatState = SnapshotStates.newFloatHolder(0.0f)

    var previousAnchors: Anchors = Anchors.ZERO

    var previousTarget: Long = RangeHelper.ZERO

    val orientationState: MutableState<Orientation> = createMutableState(orientation, InternalMutableState.DefaultOrientation)

    fun update(orientation: Orientation, anchors: Anchors, start: Int, end: Int) {
        val scrollOffsetRangePx: Float = (end - start).toFloat()
        containerSize.floatValue = scrollOffsetRangePx

        // Only a change in left or top triggers the shift, and previousAnchors is updated only
        // inside this branch.
        if (!(previousAnchors.left == anchors.left && previousAnchors.top == anchors.top)) {
            val anchorMax = if (orientation == Orientation.Vertical) anchors.top else anchors.left
            val anchorMin = if (orientation == Orientation.Vertical) anchors.bottom else anchors.right

            val currentOffset = offset.floatValue
            val expandedMin = currentOffset + (start.toFloat())

            // Example, vertical with start 100: offset 0 and anchors top 150, bottom 180 give 180
            // > 100, so the change is 80; offset 200 with the same anchors gives top 150 < 200 and
            // span 30 <= 100, so the change is -50.
            val change = if (anchorMin > expandedMin || (anchorMax < currentOffset && (anchorMin - anchorMax) > start.toFloat())) {
                anchorMin - expandedMin
            } else if (anchorMax < currentOffset && (anchorMin - anchorMax) <= start.toFloat()) {
                anchorMax - currentOffset
            } else {
                0.0f
            }
            offset.floatValue = offset.floatValue + change
            previousAnchors = anchors
        }
        // Runs on every call; end below start makes the range negative, and coerceIn then throws
        // IllegalArgumentException.
        offset.floatValue = offset.floatValue.coerceIn(minimumValue = 0.0f, maximumValue = scrollOffsetRangePx)
    }

    companion object {
        /**
         * A restored state has container size 0 and ZERO anchors until update runs.
         */
        @JvmField
        val SAVER: Saver<ScrollOffsetState, *> = SaverFactory.listSaver(
            save = { state ->
                listOf(state.offset.floatValue, state.orientationState.value == Orientation.Vertical)
            },
            restore = { list ->
                ScrollOffsetState(
                    orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                    initialOffset = list[0] as Float
                )
            }
        )
    }
}
