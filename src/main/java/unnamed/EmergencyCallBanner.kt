/*
 * Shows a dismissible emergency-call bar under the status bar and passes the view model's dial
 * effects to the app navigator. The composable walks the context wrapper chain to find the hosting
 * Activity, gets the navigator from a Hilt entry point on that activity, and collects the view
 * model's state flow while it stays in composition. A tap on the bar calls viewModel.call() and a
 * tap on the close icon calls viewModel.dismiss(). EmergencyCallButton only draws the bar and
 * reports taps.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors

/**
 * The banner kind the emergency call banner is queued under in BannerQueue.
 */
object EmergencyCallBanner {
    /**
     * Points at the shared EMERGENCY_CALL entry, so this object and BannerTypes refer to the same
     * banner value.
     */
    val BANNER: Banner = BannerTypes.EMERGENCY_CALL
}

@Composable
fun EmergencyCallBanner(
    visible: Boolean,
) {
    // Resolved from the nearest view model store owner, so recompositions get the same instance.
    val viewModel = hiltViewModel<BannerViewModel>()

    // Unwrap the context until the hosting activity is found
    var context: Context? = LocalContext.current
    // The loop runs only when the context is not already an Activity. Each pass moves to the
    // wrapper's baseContext, and a context that is not a ContextWrapper ends the search with null.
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
    // A null result means no Activity was found in the chain, so the banner throws when used
    // outside an activity.
    val activity = context as Activity? ?: throw IllegalStateException()

    // Keyed on the activity, so the entry point lookup and type check run once per activity rather
    // than on every recomposition. The check also smart-casts the result to AppNavigator for the
    // dial call below.
    val navigator = remember(activity) {
        val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
        if (injected !is AppNavigator) {
            throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator::class}")
        }
        injected
    }

    // Collection restarts only when the view model instance changes and is cancelled when the
    // banner leaves composition. Values other than DialNumber are ignored.
    LaunchedEffect(viewModel) {
        viewModel.stateFlow.collect {
            if (it is BannerViewModel.BannerEffect.DialNumber) {
                navigator.dialPhoneNumber(it.phoneNumber)
            }
        }
    }

    AnimatedBannerVisibility(visible) {
        EmergencyCallButton(
            onCall = { viewModel.call() },
            onDismiss = { viewModel.dismiss() },
        )
    }
}

@Composable
fun EmergencyCallButton(
    onCall: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The whole bar calls onCall with no ripple. The close icon has its own clickable and is drawn
    // on top, so taps on it reach onDismiss rather than onCall.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            // lets the close icon fill the height of the bar
            .height(IntrinsicSize.Min)
            .background(color = AppTheme.colors.bannerBackground, shape = RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onCall,
            )
    ) {
        // The text fills the full width and is centered, so the icon overlays its end instead of
        // pushing it aside.
        Text(
            text = stringResource(id = R.string.emergency_call),
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.horizontalPadding,
                    vertical = AppTheme.dimensions.verticalPadding,
                )
                .fillMaxWidth(),
            color = AppTheme.colors.bannerContent,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bannerText,
        )

        // clickable comes before padding, so the padded area is also tappable. fillMaxHeight
        // stretches the icon to the Box's Min intrinsic height.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onDismiss)
                .padding(AppTheme.dimensions.verticalPadding)
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
            tint = AppTheme.colors.bannerContent,
        )
    }
}
