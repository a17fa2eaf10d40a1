/*
 * Shows a call video view while the screen is resumed and the handler's state reports a visible
 * video. A launched effect collects the handler's events and turns each one into a navigator call.
 * Clicks on the video go back to the handler as an action. By default the navigator comes from the
 * activity's Hilt entry point and must be an AppNavigator2.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dagger.hilt.android.EntryPointAccessors

@Composable
fun DoktorCallVideoWidget(
    modifier: Modifier = Modifier,
    navigator: AppNavigator2 = injectedNavigator(),
    viewModel: CallNavigationHandler = hiltViewModel(),
) {

    val state by viewModel.state.collectAsState()

    // Keyed on the view model, so collection restarts only for a different handler and stops when
    // the composable leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            when (it) {
                is CallNavigationHandler.Event.StartCall -> navigator.startCarealotCall(it.value)
                is CallNavigationHandler.Event.OpenVideoCall -> navigator.openVideoCall(it.value)
            }
        }
    }

    // Starts false, so nothing is drawn until the first ON_RESUME; ON_PAUSE hides the video again.
    var isVisible by remember { mutableStateOf(false) }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { isVisible = true }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { isVisible = false }

    // Copied to a local val so the smart cast to Visible allows reading videoState.view.
    val videoState = state.videoState
    if (isVisible && videoState is CallVideoWidgetContract.VideoState.Visible) {
        CallVideoView(
            modifier = modifier.fillMaxSize(),
            view = videoState.view,
            onClick = { viewModel.handleAction(CallVideoWidgetContract.Action.VideoWidgetClick) }
        )
    }
}

@Composable
private fun injectedNavigator(): AppNavigator2 {
    // Throws if the context chain holds no Activity, which the entry point lookup needs.
    val activity = LocalContext.current.findActivity() ?: throw IllegalStateException()
    // Keyed on the activity so the lookup runs once per activity rather than on each
    // recomposition.
    return remember(activity) {
        val navigator = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
        check(navigator is AppNavigator2) { "Type of injected navigator $navigator is not ${AppNavigator2::class}" }
        navigator
    }
}
