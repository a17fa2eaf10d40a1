/*
 * Shows a call banner at the top of the screen and connects taps on it to navigation.
 * CallTopBarWidget reads the view model's UI state and, while it stays composed, collects the view
 * model's event flow with a collector that holds the navigator. CallStateContent picks the colours
 * and text for the call state, and CallAvatar draws the caller's image and initials. A tap only
 * reports CallBannerClicked to the view model. Navigation happens when an event arrives on the
 * event flow.
 */
package unnamed

import androidx.compose.material.Text
import coil.ImageLoader
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors
import unnamed.CallTopBarViewModel.CallState

/**
 * Draws nothing while the call state is None. The navigator defaults to the one injected for the
 * hosting activity, and the view model defaults to Hilt's.
 */
@Composable
internal fun CallTopBarWidget(
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    navigator: AppNavigator = run {
        // Walks up the context wrappers to the hosting activity.
        var context: Context? = LocalContext.current
        // An Activity context skips the walk. Otherwise the loop follows baseContext links until
        // it reaches an Activity, or it sets null on reaching a context that is not a
        // ContextWrapper.
        if (context != null && context !is Activity) {
            while (true) {
                if (context !is ContextWrapper) {
                    context = null
                    break
                }
                if (context is Activity) {
                    break
                }
                context = context.baseContext
            }
        }
        // With no hosting activity this throws IllegalStateException, so the default only works
        // when the widget is composed inside an activity.
        val activity = context as Activity? ?: throw IllegalStateException()
        // Keyed on the activity, so the entry point is looked up once and again only if the
        // activity changes.
        remember(activity) {
            val injected: Any = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
            // check throws IllegalStateException with this message when the entry point returns
            // something that is not an AppNavigator.
            check(injected is AppNavigator) { "Type of injected navigator $injected is not ${AppNavigator::class}" }
            injected
        }
    },
    viewModel: CallTopBarViewModel = hiltViewModel()
) {
    // Collected before the early return below, so a change from None to another state recomposes
    // the widget and brings the banner up.
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Keyed on the view model, so collection lasts as long as the widget is composed and restarts
    // when a different view model is passed in.
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collect(CallTopBarEventCollector(navigator))
    }

    // Returns before any layout, so the caller's modifier takes no space while there is no call.
    if (uiState.callState is CallState.None) {
        return
    }

    CallStateContent(
        callState = uiState.callState,
        imageLoader = imageLoader,
        onClick = {
            viewModel.onAction(CallTopBarViewModel.UiEvent.CallBannerClicked)
        },
        modifier = modifier,
    )
}

@Composable
internal fun CallStateContent(
    callState: CallState,
    imageLoader: ImageLoader,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Incoming calls use the surface colour with onSurface text. Every other state uses primary
    // with onPrimary text, and the two must stay paired for the text to be readable.
    val backgroundColor: Color = if (callState is CallState.IncomingCall) {
        AppColors.current.surface
    } else {
        AppColors.current.primary
    }
    // Order matters. The bottom padding sits outside the shadow and leaves room for it. The
    // background is drawn before statusBarsPadding, so it also fills the status bar area. The 56dp
    // height and the click area cover only the part below that inset. The horizontal padding comes
    // last, so the ripple spans the full width while the content is inset.
    val innerModifier = modifier
        .padding(bottom = 6.dp)
        .shadow(6.dp)
        .background(color = backgroundColor)
        .statusBarsPadding()
        .height(56.dp)
        .clickable(onClick = onClick)
        .padding(horizontal = AppTheme.spacing.medium)
    Row(
        modifier = innerModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Any state not listed here leaves the row empty but still clickable.
        when (callState) {
            is CallState.IncomingCall -> {
                Text(
                    text = stringResource(R.string.call_top_bar_incoming_call),
                    color = AppTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body,
                )
            }
            is CallState.OngoingCall -> {
                Text(
                    text = stringResource(R.string.call_top_bar_tap_to_return_to_call),
                    color = AppTheme.colors.onPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body,
                )
            }
            is CallState.Calling -> {
                // Weight 1 takes the free width, which pushes the caller name and avatar to the
                // end. The label ellipsizes before they get squeezed.
                Text(
                    text = stringResource(R.string.call_top_bar_is_calling),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.onPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body,
                )
                // No maxLines here, so a long name wraps instead of being cut off.
                Text(
                    text = callState.callerName,
                    modifier = Modifier.padding(start = AppTheme.spacing.medium),
                    color = AppTheme.colors.onPrimary,
                    style = AppTheme.typography.caption,
                )
                // With no avatar there is no image, the initials are hidden and the initials text
                // is empty.
                CallAvatar(
                    image = callState.avatar?.avatarImage,
                    initialsVisible = callState.avatar?.showInitials ?: false,
                    initials = callState.avatar?.initials ?: "",
                    imageLoader = imageLoader,
                    modifier = Modifier.padding(start = AppTheme.spacing.small),
                )
            }
            else -> {}
        }
    }
}

/**
 * The caller's round avatar: the image when there is one, with the initials over it when they
 * are to be shown.
 */
@Composable
internal fun CallAvatar(
    image: ImageSource?,
    initialsVisible: Boolean,
    initials: String,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
) {
    // Fixed 32dp circle. Both the image and the initials are centred and clipped to it.
    Box(
        modifier = modifier.size(32.dp).clip(CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (image != null) {
            // Each ImageSource kind gives its own model to the image loader: a resource id, a Uri
            // or a remote URL.
            AsyncImage(
                model = when (image) {
                    is ImageSource.Resource -> image.id
                    is ImageSource.Uri -> image.uri
                    is ImageSource.Remote -> image.imageUrl
                },
                contentDescription = null,
                imageLoader = imageLoader,
            )
        }
        // Declared after the image, so the Box draws the initials on top of it.
        if (initialsVisible) {
            Text(
                text = initials,
                color = AppTheme.colors.onPrimary,
                style = AppTheme.typography.caption,
            )
        }
    }
}
