/*
 * Draws a one-row bar 56 dp high: a weighted, clickable avatar-and-name area at the start, then up
 * to three icon buttons, each composed only when its flag is set. The bar keeps no state. The
 * caller's booleans choose the buttons, one enabled flag gates every click target, and the lambdas
 * go straight to the click handlers.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.ImageLoader

/**
 * The first chat's top bar: the staff member's photo and name, which open the conversation's call
 * room, the alert and video call buttons when they are offered, and the cancel while the conversation waits in a queue. Disabled, nothing takes a
 * click.
 */
@Composable
internal fun CallTopBar(
    callParticipantName: String,
    callParticipantPhotoUri: Uri,
    showAlertButton: Boolean,
    showVideoCallButton: Boolean,
    enabled: Boolean,
    imageLoader: ImageLoader,
    onCallRoom: () -> Unit,
    onStartVideoCall: () -> Unit,
    onEscalation: () -> Unit,
    modifier: Modifier = Modifier,
    showCancelButton: Boolean = false,
    onCancelConversation: () -> Unit = {},
) {
    // The background comes before the padding in the modifier chain, so the surface colour spans
    // the full width, including the side padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppColors.current.surface)
            .height(56.dp)
            .padding(horizontal = AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this area all the width the buttons leave, which pushes the buttons to
        // the end. clickable(enabled = enabled) keeps the area in the layout but drops its click
        // while disabled.
        Row(
            modifier = Modifier.weight(1f).clickable(enabled = enabled, onClick = onCallRoom),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty Uri loads nothing, so the avatar stays a blank circle.
            CallAvatar(
                image = ImageSource.Uri(callParticipantPhotoUri),
                initialsVisible = false,
                initials = "",
                imageLoader = imageLoader,
            )
            // A Row measures the weighted area after the unweighted buttons, so a long name is cut
            // to one ellipsized line instead of squeezing the buttons.
            Text(
                text = callParticipantName,
                modifier = Modifier.padding(start = AppTheme.spacing.small),
                color = AppTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body,
            )
        }
        // The buttons appear in this fixed order (alert, video, cancel), and all three share the
        // single enabled flag.
        if (showAlertButton) {
            IconButton(onClick = onEscalation, enabled = enabled) {
                Icon(painterResource(R.drawable.ic_alert_circle), stringResource(R.string.icon_alert))
            }
        }
        if (showVideoCallButton) {
            IconButton(onClick = onStartVideoCall, enabled = enabled) {
                Icon(painterResource(R.drawable.call_bar_video_enabled), stringResource(R.string.call_bar_video_button_description))
            }
        }
        // showCancelButton defaults to false and onCancelConversation to an empty lambda, so
        // callers that pass neither get no cancel button.
        if (showCancelButton) {
            IconButton(onClick = onCancelConversation, enabled = enabled) {
                Icon(Icons.Filled.Close, stringResource(R.string.cancel_conversation))
            }
        }
    }
}
