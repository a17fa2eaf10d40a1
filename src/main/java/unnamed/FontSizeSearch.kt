package unnamed

import androidx.compose.ui.unit.TextUnit

/**
 * Binary search over the ascending candidates of this progression for the largest font size that
 * [shouldMoveBackward] accepts (does not overflow). When none fits, the smallest candidate is
 * returned. [transform] maps a progression value to its font size.
 */
internal fun IntProgression.searchRange(
    transform: (Int) -> TextUnit,
    shouldMoveBackward: (TextUnit) -> Boolean,
): TextUnit {
    val count = if (isEmpty()) 0 else (last - first) / step + 1
    var low = 0
    var high = count - 1
    var found = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        if (shouldMoveBackward(transform(first + mid * step))) {
            high = mid - 1
        } else {
            found = mid
            low = mid + 1
        }
    }
    return transform(first + found * step)
}
