/*
 * Scrolls a scrollable node by a wheel offset, running the scroll through its scrolling logic at
 * user-input priority.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset

internal suspend fun ScrollableNode.scrollByMouseWheel(
    delta: Offset
) {
    scrollingLogic.scroll(MutatePriority.UserInput) {
        scrollBy(delta)
    }
}
