/*
 * Shows a banner saying notifications are off. It has a button that opens this app's notification
 * settings and an icon that dismisses it. NotificationsDisabledBanner links a Hilt view model to
 * the hosting activity: on each resume it checks whether notifications are enabled and sends the
 * matching action, and clicks become actions too. View model effects come back through
 * OpenSettingsCollector, which uses the navigator taken from the activity's Hilt entry point.
 * BannerContent only lays out the banner and reports clicks through its two callbacks, while the
 * visible argument decides whether it shows.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import dagger.hilt.EntryPoints
import unnamed.NotificationsDisabledBannerViewModel.Action

@Composable
fun NotificationsDisabledBanner(visible: Boolean) {
    val viewModel = hiltViewModel<NotificationsDisabledBannerViewModel>()

    // Resolves the navigator injected into the hosting activity.
    val navigatorActivity = LocalContext.current.findActivity() ?: throw IllegalStateException()
    // Keyed on the activity, so the entry point lookup and type check run once per activity rather
    // than on each recomposition; a navigator of any other type throws.
    val navigator = remember(navigatorActivity) {
        val injected = EntryPoints.get(navigatorActivity, NavigatorEntryPoint::class.java).navigator()
        if (injected !is AppNavigator) {
            throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator::class}")
        }
        injected
    }
    val activity = LocalContext.current.findActivity()!!

    LaunchedEffect(viewModel) {
        // Keyed on the view model, so collection starts once and restarts only if the instance
        // changes; it is cancelled when the banner leaves composition.
        viewModel.effectsFlow.collect(OpenSettingsCollector(navigator))
    }
    // Runs on every resume, so coming back from the settings screen rechecks the state; for
    // example, enabling notifications there leads to HideAndEnableBanner.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && !shouldSkipNotificationCheck(activity)) {
            if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                viewModel.handleAction(Action.HideAndEnableBanner)
            } else {
                viewModel.handleAction(Action.ShowBanner)
            }
        }
    }
    // Only the visible argument drives the animation; the actions above reach the view model,
    // whose state this function does not read.
    AnimatedBannerVisibility(visible = visible) {
        BannerContent(
            onOpenSettings = {
                viewModel.handleAction(Action.OpenSettingsClicked)
            },
            onDismiss = {
                viewModel.handleAction(Action.CloseClicked)
            },
        )
    }
}

@Composable
fun BannerContent(
    onOpenSettings: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Minimum intrinsic height lets the dismiss icon's fillMaxHeight span the tallest child
    // instead of an unbounded height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(AppTheme.colors.bannerBackground)
            .padding(start = AppTheme.dimens.bannerPadding),
    ) {
        Image(
            painter = painterResource(R.drawable.ic_information_black),
            contentDescription = null,
            modifier = Modifier
                .padding(top = AppTheme.dimens.bannerPadding)
                .size(AppTheme.dimens.bannerIconSize),
        )
        // Weight 1 gives the text and button all the width left between the two icons.
        Column(
            modifier = Modifier
                .padding(start = AppTheme.dimens.bannerPadding)
                .padding(vertical = AppTheme.dimens.bannerPadding)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.bannerSpacing),
        ) {
            Text(
                stringResource(R.string.notifications_disabled),
                color = AppTheme.colors.onBannerBackground,
                style = AppTheme.typography.bannerText,
            )
            ElevatedButton(
                onClick = onOpenSettings,
                modifier = Modifier.padding(top = AppTheme.dimens.bannerSpacing),
                colors = ButtonDefaults.elevatedButtonColors(AppTheme.colors.onBannerBackground),
            ) {
                Text(stringResource(R.string.open_settings))
            }
        }
        // The whole row height becomes the tap target for dismissing.
        Icon(
            painter = painterResource(R.drawable.ic_highlight_off_24px),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onDismiss)
                .align(Alignment.CenterVertically)
                .fillMaxHeight()
                .padding(AppTheme.dimens.dismissIconPadding),
            tint = AppTheme.colors.onBannerBackground,
        )
    }
}

/**
 * While the notification permission stands permanently denied, the home screen asks for it again on
 * resume, so the banner leaves that resume to the request.
 */
private fun shouldSkipNotificationCheck(activity: Activity): Boolean =
    activity.isNotificationPermissionPermanentlyDenied()
