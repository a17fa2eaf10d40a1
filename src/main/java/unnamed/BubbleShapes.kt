@file:JvmName("BubbleShapes")

package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import java.util.ArrayList

/**
 * Get the shape for a chat bubble at this position. If [isUserMessage] is true,
 * the start and end corners are swapped so that user messages mirror the shape.
 */
@JvmName("forPosition")
fun BubblePosition.paddingFor(isUserMessage: Boolean): RoundedCornerShape {
    // MIDDLE gets two small corners, TOP and BOTTOM one each, and NOT_IN_GROUP uses the same shape
    // as TOP.
    val large = 16f
    val small = 2f
    val shape = when (this) {
        BubblePosition.TOP,
        BubblePosition.NOT_IN_GROUP -> bubbleShape(large, large, large, small)
        BubblePosition.MIDDLE -> bubbleShape(small, large, large, small)
        BubblePosition.BOTTOM -> bubbleShape(small, large, large, large)
    }
    return when {
        isUserMessage -> RoundedCornerShape(shape.topEnd, shape.topStart, shape.bottomStart, shape.bottomEnd)
        else -> shape
    }
}

/**
 * The corner radii in dp, in the order the shape takes them.
 */
private fun bubbleShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
    RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

/**
 * Returns true if the [current] item belongs in the same group as the [next] one
 */
fun isSameGroup(current: ChatMessageState, next: ChatMessageState?): Boolean {
    val currentPosition = current.createdBy
    val nextPosition = next?.createdBy

    // If the other item is missing, they do not belong to the same category
    if (nextPosition == null
        // Or if they aren't of the same position
        || currentPosition != nextPosition
    ) {
        return false
    }

    // Apply special handling for booking messages
    // If the booking id is not present, we'll fall back to just using the header position
    if (current is ViewBookingReply &&
        next is ViewBookingReply &&
        current.bookingId.isNotBlank() &&
        next.bookingId.isNotBlank()
    ) {
        // Two bookings with different non-blank ids never group, even under the same header
        // position.
        return current.bookingId == next.bookingId
    }

    return true
}

/**
 * The index must be in range. At either end, elementAtOrNull gives null, which isSameGroup treats
 * as a group break.
 */
fun groupPosition(index: Int, lazyData: ArrayList<ChatMessageState>): BubblePosition {
    val current = lazyData[index]

    val prev = lazyData.elementAtOrNull(index - 1)
    val next = lazyData.elementAtOrNull(index + 1)

    return when {
        // These four cases cover every combination of the two checks, so the else branch is never
        // reached.
        !isSameGroup(current, prev) && !isSameGroup(current, next) ->
            BubblePosition.NOT_IN_GROUP
        !isSameGroup(current, prev) && isSameGroup(current, next) ->
            BubblePosition.TOP
        isSameGroup(current, prev) && isSameGroup(current, next) ->
            BubblePosition.MIDDLE
        isSameGroup(current, prev) && !isSameGroup(current, next) ->
            BubblePosition.BOTTOM
        else -> BubblePosition.NOT_IN_GROUP
    }
}
