@file:JvmName("LinkPreview")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.ImageLoader
import java.time.ZonedDateTime

/**
 * A missed video call in the chat v2 list, in the bubble shape of its place in the group: its body
 * (CallDetailsContent) shows the staff member's picture or initials and who called when. A click
 * copies the caller's name.
 */
@Composable
@JvmName("show")
fun MissedCallRow(
    displayName: String,
    avatarUrl: String?,
    initials: String,
    showInitials: Boolean,
    time: ZonedDateTime,
    groupInfo: BubblePosition,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    onCopy: (String) -> Unit,
) {
    TimestampedBubble(dateCreated = time, modifier = modifier, onClick = { onCopy(displayName) }) {
        BubbleSurface(shape = groupInfo.paddingFor(false)) {
            CallDetailsContent(initials, showInitials, avatarUrl, imageLoader, displayName, time, AppTheme.colors.textPrimary)
        }
    }
}
