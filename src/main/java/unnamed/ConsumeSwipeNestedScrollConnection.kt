/*
 * Feeds scroll and fling amounts along one axis, chosen by orientation, into the sheet swipe
 * state. The sheet's used share is returned on that axis only. Scroll deltas are handled only for
 * source kind 1. defaultFor takes only negative deltas, while defaultValueOf takes any delta. The
 * two fling handlers differ in what they report as consumed.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class ConsumeSwipeNestedScrollConnection(
   val sheetState: SheetSwipeState<*>,
   val orientation: SwipeOrientation
) :
    FallbackSource {
    override fun defaultValueOf(source: Int, consumed: Long, available: Long): Long {
        // Any source other than kind 1 consumes nothing, returned as the packed value 0.
        if (!ScrollSources.matches(source, 1)) {
            return 0
        }
        val orientation2 = orientation
        val axis2 = if (orientation2 == SwipeOrientation.Horizontal) OffsetCoords.x(available) else OffsetCoords.y(available)
        // dispatchRawDelta returns the part the sheet used, which goes back on the same axis with
        // the other axis at 0. Example: vertical, available y = 30, sheet uses 12, result
        // Offset(0, 12).
        val applyFling = sheetState.dispatchRawDelta(axis2)
        val x = if (orientation2 == SwipeOrientation.Horizontal) applyFling else 0.0f
        return Offset(x, if (orientation2 == SwipeOrientation.Vertical) applyFling else 0.0f).packedValue
    }

    override suspend fun onPostFling(consumed: Long, available: Long): FlingVelocity {
        val fling = if (orientation == SwipeOrientation.Horizontal) FlingVelocity.x(available) else FlingVelocity.y(available)
        sheetState.performFling(fling)
        // All remaining velocity is reported consumed, whatever the sheet did with it.
        return FlingVelocity(available)
    }

    override suspend fun onPreFling(available: Long): FlingVelocity {
        val y = if (orientation == SwipeOrientation.Horizontal) FlingVelocity.x(available) else FlingVelocity.y(available)
        var consumedOffset = 0L
        val state = sheetState
        val currentOffset: Float = state.currentOffset()
        // Only a negative velocity while the sheet is above its minimum anchor is taken here, and
        // then the whole available velocity counts as consumed.
        if (y < 0f && currentOffset > state.anchors().minOffset()) {
            state.performFling(y)
            consumedOffset = available
        }
        return FlingVelocity(consumedOffset)
    }

    override fun defaultFor(source: Int, available: Long): Long {
        val overrideOrientation = if (orientation == SwipeOrientation.Horizontal) OffsetCoords.x(available) else OffsetCoords.y(available)
        // Zero or positive deltas, or sources other than kind 1, are left untouched.
        if (!(overrideOrientation < 0.0f) || !ScrollSources.matches(source, 1)) {
            return 0
        }
        val applyFling = sheetState.dispatchRawDelta(overrideOrientation)
        val x = if (orientation == SwipeOrientation.Horizontal) applyFling else 0.0f
        return Offset(x, if (orientation == SwipeOrientation.Vertical) applyFling else 0.0f).packedValue
    }
}
