package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import org.koin.androidx.compose.koinViewModel

/**
 * Lays out avatar, timer and buttons top to bottom. The avatar's isVideoShown gets isVideo and its
 * isVideo gets isAgoraReady, so the names do not line up across the call.
 */
@Composable
fun CallContent(
    staff: CallState.Staff?,
    isAgoraReady: Boolean,
    str: String,
    colors: CallColors,
    bottomBar: CallState.BottomBar?,
    onClick: (CallState.Button.Type) -> Unit,
    isVideo: Boolean,
    imageLoader: oC0
) {
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(bottom = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CallAvatar(
            accentColor = colors.pulseColor,
            textColor = colors.staffTextColor,
            avatarBackground = colors.background,
            staff = staff,
            isVideoShown = isVideo,
            isVideo = isAgoraReady,
            imageLoader = imageLoader
        )
        Text(
            text = str,
            modifier = Modifier.padding(top = 16.dp).testTag("CALL_TIMER_TEXT"),
            color = colors.timerTextColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.heading
        )
        // The weighted spacer takes all free height, so the button rows sit at the bottom above
        // the 48dp padding.
        Spacer(Modifier.weight(1f))
        // A null bottom bar shows neither the button row nor the action button.
        if (bottomBar != null) {
            val buttons = bottomBar.buttons
            if (buttons.isNotEmpty()) {
                // When showButtons is false this row is still placed empty and keeps its 16dp
                // bottom padding.
                Row(
                    modifier = Modifier.padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    if (bottomBar.showButtons) {
                        buttons.forEach { more ->
                            CallActionButton(
                                text = stringResource(more.labelRes),
                                textColor = colors.buttonTextColor,
                                testTag = more.testTag,
                                iconRes = more.iconRes,
                                contentColor = when {
                                    // Selected buttons swap both icon and container colors. Border
                                    // and label colors stay the same.
                                    more.isSelected -> colors.buttonSelectedIconColor
                                    else -> colors.buttonIconColor
                                },
                                modifier = Modifier.widthIn(max = 115.dp),
                                containerColor = when {
                                    more.isSelected -> colors.buttonSelectedColor
                                    else -> colors.buttonColor
                                },
                                borderColor = colors.buttonBorderColor,
                                onClick = { onClick(more.type) }
                            )
                        }
                    }
                }
            }
            // The action button is drawn below the button row and is gated separately, so it can
            // show while the row is hidden.
            if (bottomBar.showActionButton) {
                val actionButton = bottomBar.actionButton
                // The microphone button gets its own palette; every other action uses the default one
                when (actionButton.type) {
                    CallState.Button.Type.MICROPHONE -> CallActionButton(
                        text = stringResource(actionButton.labelRes),
                        textColor = colors.buttonTextColor,
                        testTag = actionButton.testTag,
                        iconRes = actionButton.iconRes,
                        containerColor = AppTheme.colors.alertBackground,
                        contentColor = AppTheme.colors.alertContent,
                        onClick = { onClick(bottomBar.actionButton.type) }
                    )
                    else -> CallActionButton(
                        text = stringResource(actionButton.labelRes),
                        textColor = colors.buttonTextColor,
                        testTag = actionButton.testTag,
                        iconRes = actionButton.iconRes,
                        containerColor = AppTheme.colors.infoBackground,
                        contentColor = AppTheme.colors.infoContent,
                        onClick = { onClick(bottomBar.actionButton.type) }
                    )
                }
            }
        }
    }
}

/**
 * Draws nothing at all while isVideoShown is true, which leaves room for the remote video behind
 * it.
 */
@Composable
fun CallAvatar(
    accentColor: Color,
    textColor: Color,
    avatarBackground: Color,
    staff: CallState.Staff?,
    isVideoShown: Boolean,
    isVideo: Boolean,
    imageLoader: oC0
) {
    if (!isVideoShown) {
        // Outer box is 10% shorter than it is wide, for example 330dp wide gives 300dp high. The
        // inner square is then bound by that height, 300×300.
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(1.1f),
            contentAlignment = Alignment.TopCenter
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentAlignment = Alignment.Center
            ) {
                AvatarBackdrop(accentColor)
                // Here isVideo selects StaffAvatar, which also receives the name parts. Without
                // staff nothing is drawn over the backdrop.
                if (isVideo) {
                    if (staff != null) {
                        StaffAvatar(
                            imageUrl = staff.imageUrl,
                            firstName = staff.firstName,
                            lastName = staff.lastName,
                            size = 130,
                            borderWidth = AppTheme.dimens.avatarBorderWidth,
                            imageLoader = imageLoader
                        )
                    }
                } else {
                    // zIndex keeps the image above AvatarBackdrop. The circle fill is drawn before
                    // clipping, so it shows through transparent pixels.
                    val resolvedValue1 = Modifier.size(130.dp).fillMaxWidth().zIndex(1f)
                        .background(avatarBackground, CircleShape)
                        .clip(CircleShape)
                    // Source priority is the remote URL, then the local URI string, then a bundled
                    // drawable.
                    if (staff?.imageUrl != null) {
                        AsyncImage(staff.imageUrl, imageLoader, resolvedValue1, ContentScale.Crop)
                    } else if (staff?.imageUri != null) {
                        AsyncImage(Uri.parse(staff.imageUri), imageLoader, resolvedValue1, ContentScale.Crop)
                    } else {
                        Image(
                            painterResource(2131230859),
                            null,
                            resolvedValue1,
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            // This column fills the whole outer box with bottom arrangement, so name and title
            // overlap the lower edge of the avatar square.
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Missing staff gives empty text rather than skipping it, so the title keeps its
                // position.
                val value = staff?.name ?: ""
                Text(
                    text = value,
                    modifier = Modifier.testTag("STAFF_NAME_TEXT"),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.heading
                )

                val value2 = staff?.title ?: ""
                Text(
                    text = value2,
                    modifier = Modifier.padding(top = 8.dp).testTag("STAFF_TITLE_TEXT"),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}

@Composable
fun CallScreen(imageLoader: oC0) {
    val viewModel: CallViewModel =
          koinViewModel()
    // No session state means the whole screen renders nothing.
    val single = viewModel.sessionFlow.value
    if (single != null) {
        val timer = single.timer
        // Explicit timer text wins. Otherwise the resource string is shown.
        val time = timer.text ?: stringResource(timer.textRes)
        val isEnded = single.session is CallViewModel.SessionState.Ended
        val hasTimerText = timer.text != null
        val hasVideo = single.video.remoteView != null
        val colors = AppTheme.colors
        // Palette depends on whether the remote video is showing, a timer text is set, or the session has ended
        val callColors = if (hasVideo) {
            // The four alpha-0 entries make those text colors invisible while the remote video is
            // on screen.
            CallColors(
                colors.background,
                colors.textPrimary.copy(alpha = 0f),
                colors.textPrimary.copy(alpha = 0f),
                colors.textPrimary.copy(alpha = 0f),
                colors.textSecondary.copy(alpha = 0f),
                colors.overlaySurface,
                colors.accent,
                colors.background,
                colors.surface,
                colors.background,
                colors.background
            )
        } else if (hasTimerText) {
            CallColors(
                colors.background,
                colors.textPrimary,
                colors.textSecondary,
                colors.textSecondary,
                colors.surface,
                colors.surface,
                colors.accent,
                colors.background,
                colors.surface,
                colors.surface,
                colors.textPrimary
            )
        } else if (!isEnded) {
            CallColors(
                colors.background,
                colors.textPrimary,
                colors.textPrimary,
                colors.textSecondary,
                colors.surface,
                colors.surface,
                colors.accent,
                colors.background,
                colors.surface,
                colors.surface,
                colors.textPrimary
            )
        } else {
            // The ended palette is built from muted and secondary colors only.
            CallColors(
                colors.textSecondary,
                colors.muted,
                colors.muted,
                colors.muted,
                colors.textSecondary,
                colors.textSecondary,
                colors.muted,
                colors.background,
                colors.textSecondary,
                colors.muted,
                colors.muted
            )
        }
        // isVideoShown receives the session state itself, not a Boolean.
        CallLayout(
            isVideoShown = single.session,
            state = single.staff,
            isAgoraReady = single.isAgoraReady,
            time = time,
            colors = callColors,
            bottomBar = single.bottomBar,
            video = single.video,
            imageLoader = imageLoader,
            onClick = { buttonType -> viewModel.onAction(CallViewModel.Event.UiAction(buttonType)) }
        )
    }
}

@Composable
fun CallLayout(
    isVideoShown: CallViewModel.SessionState,
    state: CallState.Staff?,
    isAgoraReady: Boolean,
    time: String,
    colors: CallColors,
    bottomBar: CallState.BottomBar?,
    video: CallState.Video?,
    imageLoader: oC0,
    onClick: (CallState.Button.Type) -> Unit
) {
    // Children stack in order: remote video, content, local preview, then the ended overlay on top
    // of everything.
    Box(
        modifier = Modifier.fillMaxHeight().fillMaxWidth().background(colors.background, RectangleShape)
    ) {
        StaffVideoView(
            videoView = video?.remoteView
        ) {
            // Tapping the remote video reports STAFF_VIDEO through the same click path as the
            // buttons.
            onClick(CallState.Button.Type.STAFF_VIDEO)
        }
        CallContent(
            staff = state,
            isAgoraReady = isAgoraReady,
            str = time,
            colors = colors,
            bottomBar = bottomBar,
            onClick = onClick,
            isVideo = video?.remoteView != null,
            imageLoader = imageLoader
        )
        // Drawn after the content so the local preview stays above it in the top-end corner.
        LocalVideoView(
            videoView = video?.localView,
            modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)
        )
        // Drawn last so that once the session has ended it covers all other layers.
        EndedOverlay(
            isVisible = isVideoShown is CallViewModel.SessionState.Ended,
            color = colors.overlayColor,
            onClick = onClick
        )
    }
}
