@file:JvmName("FileBubble")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import java.time.ZonedDateTime
import java.util.Locale

/**
 * A completed video call in the conversation: the staff member's image (their initials when
 * [showInitials] is set and there is no image), their name, and the call's duration as m:ss when
 * known, in the bubble shape of its place in the group.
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
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.Bottom,
    ) {
        val avatarModifier = Modifier.size(32.dp).clip(CircleShape).background(AppTheme.colors.surface, CircleShape)
        if (avatarUrl != null) {
            AsyncImage(
                model = avatarUrl,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = avatarModifier,
                contentScale = ContentScale.Crop,
            )
        } else if (showInitials) {
            Box(modifier = avatarModifier, contentAlignment = Alignment.Center) {
                Text(text = initials, style = AppTheme.typography.labelS, color = AppTheme.colors.textPrimary)
            }
        }
        TimestampedBubble(dateCreated = time, onClick = {}) {
            BubbleSurface(shape = groupInfo.paddingFor(false)) {
                Column(modifier = Modifier.padding(AppTheme.spacing.small)) {
                    Text(text = displayName, style = AppTheme.typography.labelS, color = AppTheme.colors.textPrimary)
                    val duration = callDurationSeconds?.let {
                        String.format(Locale.ROOT, "%d:%02d", it / 60, it % 60)
                    }
                    Text(
                        text = listOfNotNull(stringResource(R.string.idle_call_status), duration).joinToString(" "),
                        style = AppTheme.typography.bodyM,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
        }
    }
}
