/*
 * Passes nested scroll and fling deltas to a sheet's swipe state along one axis and reports how
 * much the sheet consumed, packed in the offset format.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset

class SwipeConsumingNestedScrollConnection(
    val state: SheetSwipeState<*>,
) : ScrollConnection {
    /**
     * Always Vertical, so the x-axis branches below are never taken.
     */
    val orientation = Orientation.Vertical

    /**
     * For source 1 only, the available y delta goes to the state and the result is returned as (0,
     * consumed); other sources consume nothing.
     */
    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        if (JsonViewUtils.intsEqual(source, 1)) {
            val delta = if (orientation == Orientation.Horizontal) {
                Offset.getX(available)
            } else {
                Offset.getY(available)
            }
            val consumed = state.dispatchRawDelta(delta)
            val consumedX = if (orientation == Orientation.Horizontal) consumed else 0f
            val consumedY = if (orientation == Orientation.Vertical) consumed else 0f
            return MiscUtils.packFloats(consumedX, consumedY)
        }
        return 0L
    }

    override suspend fun fetchRange(
        consumed: Long,
        available: Long,
    ): FlingVelocity {
        val y = if (orientation == Orientation.Horizontal) {
            FlingVelocity.getX(available)
        } else {
            FlingVelocity.getY(
                available
            )
        }
        // Settles with the remaining velocity and reports all of it as consumed, whatever its
        // direction.
        state.settle(y)
        return FlingVelocity(available)
    }

    override suspend fun fetchOnce(available: Long): FlingVelocity {
        val y = if (orientation == Orientation.Horizontal) {
            FlingVelocity.getX(available)
        } else {
            FlingVelocity.getY(available)
        }
        // Only an upward fling while the sheet is past its minimum anchor settles it, e.g. offset
        // 300, min anchor 0, velocity -1200; otherwise nothing is consumed.
        return if (y < 0f && state.currentOffset() > state.anchors().minAnchor()) {
            state.settle(y)
            FlingVelocity(available)
        } else {
            FlingVelocity(0L)
        }
    }

    override fun invoke(source: Int, available: Long): Long {
        val delta = if (orientation == Orientation.Horizontal) {
            Offset.getX(available)
        } else {
            Offset.getY(available)
        }

        // Only negative deltas from source 1 reach the state; positive ones are left unconsumed.
        return if (delta < 0f && JsonViewUtils.intsEqual(source, 1)) {
            val consumed = state.dispatchRawDelta(delta)
            val consumedX = if (orientation == Orientation.Horizontal) consumed else 0f
            val consumedY = if (orientation == Orientation.Vertical) consumed else 0f
            MiscUtils.packFloats(consumedX, consumedY)
        }else{
            0L
        }
    }
}
