@file:Suppress("INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

internal suspend fun ScrollTrackerSuspendLambda(
    nestedScrollSession: ComposeScrollCaptureCallback,
    delta: Float
): Float {
    // The node must expose ScrollByOffset, or this fails. On a reversed axis, a delta of 10
    // scrolls by -10, and a result of -10 is returned as 10.
    val preScroll = nestedScrollSession.node.unmergedConfig.getOrNull(SemanticsActions.ScrollByOffset)
        ?: throwIllegalStateWithMessage("Required value was null.")

    // Whether the vertical scroll axis is reversed
    val scrollingUp = nestedScrollSession.node.unmergedConfig[SemanticsProperties.VerticalScrollAxisRange].reverseScrolling

    // Negate the delta when the axis is reversed
    val scrollDelta = Offset(0f, if (scrollingUp) -delta else delta)

    // Perform the scroll by offset
    val result = preScroll.invoke(scrollDelta).y

    // Return the result, accounting for the scroll direction
    return if (scrollingUp) -result else result
}
