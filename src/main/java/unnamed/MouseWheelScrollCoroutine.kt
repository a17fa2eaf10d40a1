package unnamed

import androidx.compose.foundation.gestures.ScrollableNode

internal suspend fun ScrollableNode.scrollByMouseWheel(
    delta: Offset
) {
    scrollingLogic.scroll(MutatePriority.UserInput) {
        scrollBy(delta)
    }
}
