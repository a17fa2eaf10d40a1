/*
 * Draws the call screen in Compose from the CallViewModel's state. CallScreen reads that state,
 * picks one of four CallColors palettes and hands everything to CallLayout. CallLayout stacks,
 * back to front, the remote video, the avatar, timer and button column, the local camera preview
 * and the ended-call overlay in one Box. Every button press, the tap on the remote video and the
 * tap on the overlay become a ButtonType and reach the view model as UiAction.ButtonPressed. The
 * avatar with the staff name and title is drawn only while no remote video view is present.
 */
package unnamed

import android.net.Uri
import android.view.View
import coil.ImageLoader
import coil.compose.AsyncImage
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import org.koin.androidx.compose.koinViewModel

/**
 * Lays out the avatar, timer text and bottom buttons in one column. The weighted spacer takes all
 * free height, so the buttons sit at the bottom, 48 dp above the edge, however tall the avatar
 * block is.
 */
@Composable
fun CallContent(
    staff: CallUiState.Staff?,
    isAgoraReady: Boolean,
    str: String,
    colors: CallColors,
    bottomBar: CallUiState.BottomBar?,
    onClick: (CallUiState.Button.ButtonType) -> Unit,
    isVideo: Boolean,
    imageLoader: ImageLoader
) {
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(bottom = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isVideo, which is true when a remote view exists, goes in as CallAvatar's isVideoShown.
        // isAgoraReady goes in as CallAvatar's isVideo. So with remote video present the avatar
        // block is skipped and the timer moves to the top of the column.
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
        Spacer(Modifier.weight(1f))
        // A null bottom bar shows no buttons at all. An empty button list drops the row entirely.
        // With showButtons false the row is still emitted with no children, so its 16 dp bottom
        // padding still takes space.
        if (bottomBar != null) {
            val buttons = bottomBar.buttons
            if (buttons.isNotEmpty()) {
                Row(
                    modifier = Modifier.padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    if (bottomBar.showButtons) {
                        // Each button switches to the selected container and icon colours when
                        // isSelected is set. Each is capped at 115 dp wide, and the row is
                        // centred.
                        buttons.forEach { more ->
                            CallActionButton(
                                text = stringResource(more.labelRes),
                                textColor = colors.buttonTextColor,
                                testTag = more.testTag,
                                iconRes = more.iconRes,
                                contentColor = when {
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
            // The action button is placed below the row and centred by the column's alignment. It
            // is shown only when showActionButton is set, and its click reports the action
            // button's own type.
            if (bottomBar.showActionButton) {
                val actionButton = bottomBar.actionButton
                // The microphone button gets its own palette; every other action uses the default one
                when (actionButton.type) {
                    CallUiState.Button.ButtonType.MICROPHONE -> CallActionButton(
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
 * Shows the staff avatar on an accent disc, with the name and title, only while isVideoShown is
 * false. Otherwise it emits nothing and takes no space in CallContent's column.
 */
@Composable
fun CallAvatar(
    accentColor: Color,
    textColor: Color,
    avatarBackground: Color,
    staff: CallUiState.Staff?,
    isVideoShown: Boolean,
    isVideo: Boolean,
    imageLoader: ImageLoader
) {
    if (!isVideoShown) {
        // The outer box is 1.1 times as wide as it is tall. The square avatar area and the name
        // column are both its children, so the column is laid over the square and pushes its texts
        // to the box's bottom edge.
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(1.1f),
            contentAlignment = Alignment.TopCenter
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentAlignment = Alignment.Center
            ) {
                AvatarBackdrop(accentColor)
                // With isVideo true, only a non-null staff gets an avatar, and StaffAvatar shows
                // initials when there is no image URL. With isVideo false, the image falls back
                // from imageUrl to imageUri to a bundled drawable. A null staff gets the drawable.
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
                    // zIndex 1 draws the image above the accent backdrop. The circular background
                    // shows until the image has loaded, and clip keeps the cropped picture round.
                    val resolvedValue1 = Modifier.size(130.dp).fillMaxWidth().zIndex(1f)
                        .background(avatarBackground, CircleShape)
                        .clip(CircleShape)
                    if (staff?.imageUrl != null) {
                        AsyncImage(model = staff.imageUrl, contentDescription = null, imageLoader = imageLoader, modifier = resolvedValue1, contentScale = ContentScale.Crop)
                    } else if (staff?.imageUri != null) {
                        // imageUri is held as a string and parsed into a Uri here before it is
                        // given to Coil as the model.
                        AsyncImage(model = Uri.parse(staff.imageUri), contentDescription = null, imageLoader = imageLoader, modifier = resolvedValue1, contentScale = ContentScale.Crop)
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
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null staff yields empty name and title strings, and both texts are still laid
                // out with their padding.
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

/**
 * Gets CallViewModel from Koin and renders nothing while its state is null. Otherwise it derives
 * the timer text and the palette before delegating to CallLayout.
 */
@Composable
fun CallScreen(imageLoader: ImageLoader) {
    val viewModel: CallViewModel =
          koinViewModel()
    val single = viewModel.state.value
    if (single != null) {
        val timer = single.timer
        // A non-null timer.text is shown as it is; otherwise the timer's string resource is shown.
        // Whether text is set also selects the palette below.
        val time = timer.text ?: stringResource(timer.textRes)
        val isEnded = single.session is CallViewModel.SessionState.Ended
        val hasTimerText = timer.text != null
        val hasVideo = single.video.remoteView != null
        val colors = AppTheme.colors
        // Palette depends on whether the remote video is showing, a timer text is set, or the session has ended
        val callColors = if (hasVideo) {
            // The first matching case wins, so remote video beats an ended session. The staff,
            // timer and button label colours and the button border get alpha 0 and vanish over the
            // video.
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
            // A set timer text is checked before the ended state. An ended call with text such as
            // 02:13 and no remote view gets this palette rather than the muted one, and its
            // overlay then uses surface.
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
            // This differs from the timer-text palette only in the timer colour, which is
            // textPrimary instead of textSecondary.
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
            // An ended call with neither video nor timer text: almost every role is muted or
            // textSecondary, and the muted overlay colour fills EndedOverlay.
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
        // The session is passed as CallLayout's isVideoShown, which CallLayout only tests for
        // SessionState.Ended. Every button type reaches the view model wrapped in a ButtonPressed
        // action.
        CallLayout(
            isVideoShown = single.session,
            state = single.staff,
            isAgoraReady = single.isAgoraReady,
            time = time,
            colors = callColors,
            bottomBar = single.bottomBar,
            video = single.video,
            imageLoader = imageLoader,
            onClick = { buttonType -> viewModel.onAction(CallViewModel.UiAction.ButtonPressed(buttonType)) }
        )
    }
}

/**
 * Stacks its children in one full-size Box, so later children draw over earlier ones. The remote
 * video is at the back, then the content column, then the local preview at the top end, and the
 * ended overlay above all of them.
 */
@Composable
fun CallLayout(
    isVideoShown: CallViewModel.SessionState,
    state: CallUiState.Staff?,
    isAgoraReady: Boolean,
    time: String,
    colors: CallColors,
    bottomBar: CallUiState.BottomBar?,
    video: CallUiState.Video?,
    imageLoader: ImageLoader,
    onClick: (CallUiState.Button.ButtonType) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxHeight().fillMaxWidth().background(colors.background, RectangleShape)
    ) {
        StaffVideoView(
            videoView = video?.remoteView
        ) {
            // A tap on the remote video is reported as SHOW_USER_VIDEO through the same callback
            // the buttons use.
            onClick(CallUiState.Button.ButtonType.SHOW_USER_VIDEO)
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
        LocalVideoView(
            videoView = video?.localView,
            modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)
        )
        // Visible only for SessionState.Ended. As the last child it covers everything else and
        // receives the taps meant for it.
        EndedOverlay(
            isVisible = isVideoShown is CallViewModel.SessionState.Ended,
            color = colors.overlayColor,
            onClick = onClick
        )
    }
}

/**
 * The call screen's palette, in the order [CallScreen] builds it for each state of the call.
 */
data class CallColors(
    val background: Color,
    val staffTextColor: Color,
    val timerTextColor: Color,
    val buttonTextColor: Color,
    val buttonBorderColor: Color,
    val buttonColor: Color,
    val buttonSelectedColor: Color,
    val buttonSelectedIconColor: Color,
    val pulseColor: Color,
    val overlayColor: Color,
    val buttonIconColor: Color,
)

/**
 * A round icon button with its label below it.
 */
@Composable
fun CallActionButton(
    text: String,
    textColor: Color,
    testTag: String,
    iconRes: Int,
    contentColor: Color,
    containerColor: Color,
    modifier: Modifier = Modifier,
    borderColor: Color = Color.Transparent,
    onClick: () -> Unit
) {
    /**
     * The test tag is set on the whole column, so tests find the icon and the label together.
     */
    Column(
        modifier = modifier.padding(horizontal = 8.dp).testTag(testTag),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping to the circle before background and clickable keeps both the fill and the touch
        // ripple round. The border defaults to transparent, so callers that pass no colour get no
        // visible ring.
        Box(
            modifier = Modifier.size(64.dp)
                .clip(CircleShape)
                .background(containerColor, CircleShape)
                .border(1.dp, borderColor, CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The label doubles as the icon's content description for accessibility.
            Icon(painterResource(iconRes), contentDescription = text, tint = contentColor)
        }
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}

/**
 * The disc of the accent colour behind the staff avatar.
 */
@Composable
fun AvatarBackdrop(accentColor: Color) {
    // The 24 dp padding insets the disc from every edge of the square avatar area, and the avatar
    // is centred on top of it.
    Box(Modifier.fillMaxSize().padding(24.dp).background(accentColor, CircleShape))
}

/**
 * The staff member's image in a bordered circle of [size] dp, or the initials of the name
 * without one.
 */
@Composable
fun StaffAvatar(
    imageUrl: String?,
    firstName: String,
    lastName: String,
    size: Int,
    borderWidth: Dp,
    imageLoader: ImageLoader
) {
    // One modifier serves both branches: a circle of size dp with a background-coloured border
    // over a surface fill. It stays above the backdrop through zIndex 1.
    val modifier = Modifier.size(size.dp).zIndex(1f)
        .border(borderWidth, AppTheme.colors.background, CircleShape)
        .background(AppTheme.colors.surface, CircleShape)
        .clip(CircleShape)
    if (imageUrl != null) {
        AsyncImage(model = imageUrl, contentDescription = null, imageLoader = imageLoader, modifier = modifier, contentScale = ContentScale.Crop)
    } else {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text(
                text = "$firstName $lastName".initialsOf(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading
            )
        }
    }
}

/**
 * The staff member's video over the whole screen; nothing without one.
 */
@Composable
fun StaffVideoView(videoView: View?, onClick: () -> Unit) {
    if (videoView != null) {
        // factory returns the existing View, so this only hosts a view created elsewhere. The
        // full-screen clickable reports taps on it.
        AndroidView(factory = { videoView }, modifier = Modifier.fillMaxSize().clickable(onClick = onClick))
    }
}

/**
 * This device's own camera as a small preview; nothing without one.
 */
@Composable
fun LocalVideoView(videoView: View?, modifier: Modifier = Modifier) {
    if (videoView != null) {
        // The preview is 120 by 180 dp. Its placement comes from the caller's modifier, which
        // CallLayout aligns to the top end with 16 dp padding.
        AndroidView(factory = { videoView }, modifier = modifier.size(width = 120.dp, height = 180.dp).clip(RectangleShape))
    }
}

/**
 * Covers the screen once the call has ended; a tap leaves the call for the conversation.
 */
@Composable
fun EndedOverlay(isVisible: Boolean, color: Color, onClick: (CallUiState.Button.ButtonType) -> Unit) {
    if (isVisible) {
        // The box fills the screen and is clickable, so it takes every tap and none reaches the
        // call controls beneath it.
        Box(
            Modifier.fillMaxSize()
                .background(color, RectangleShape)
                .clickable { onClick(CallUiState.Button.ButtonType.OPEN_E_CONVERSATION) }
        )
    }
}
