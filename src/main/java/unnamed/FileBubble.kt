@file:JvmName("FileBubble")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.ImageLoader
import java.time.ZonedDateTime

/**
 * A completed video call in the conversation, in the bubble shape of its place in the group: its
 * body (BookingTimeSummary) shows the staff member's image or initials, their name and the call's
 * start time, and the duration once it passes 90 s.
 */
@Composable
@JvmName("show")
fun FileBubble(
    displayName: String,
    avatarUrl: String?,
    initials: String,
    showInitials: Boolean,
    time: ZonedDateTime,
    callDurationSeconds: Long?,
    groupInfo: BubblePosition,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
) {
    TimestampedBubble(dateCreated = time, modifier = modifier, onClick = {}) {
        BubbleSurface(shape = groupInfo.paddingFor(false)) {
            BookingTimeSummary(initials, showInitials, avatarUrl, imageLoader, displayName, time, AppTheme.colors.textPrimary, callDurationSeconds)
        }
    }
}
