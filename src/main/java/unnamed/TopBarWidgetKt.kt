/*
 * Shows a call banner at the top while the call state is not None, themed by premium status.
 * Banner clicks go to the view model, and the view model's navigation events go to the navigator.
 * The default navigator comes from a Hilt entry point on the hosting activity. Events are
 * collected for as long as the composable stays composed.
 */
package unnamed

import coil.ImageLoader
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors
import unnamed.CallTopBarViewModel.CallState

@Composable
fun TopBarWidget(
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    navigator: AppNavigator = run {
        // Walk up the context wrappers to the hosting activity.
        var context: Context? = LocalContext.current
        // The loop stops at the first Activity, or at null once it reaches a context that is not a
        // ContextWrapper.
        while (context != null && context !is Activity) {
            context = if (context is ContextWrapper) context.baseContext else null
        }
        // Composing outside any activity throws IllegalStateException.
        val activity = context as Activity? ?: throw IllegalStateException()
        // Keyed on the activity, so the entry-point lookup and type check run once per activity
        // rather than on every recomposition.
        remember(activity) {
            val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
            if (injected !is AppNavigator) {
                throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator::class}")
            }
            injected
        }
    },
    viewModel: CallTopBarViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Keyed on the view model, so a new view model restarts collection and leaving composition
    // cancels it.
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collect(CallTopBarEventCollector(navigator))
    }

    // With CallState.None nothing is drawn at all.
    if (uiState.callState != CallState.None) {
        PatientTheme(
            if (uiState.isPremium) {
                DoktorPremiumBridge(LocalContext.current)
            } else {
                DesignSystemBridge(LocalContext.current)
            },
        ) {
            CallStateContent(
                callState = uiState.callState,
                imageLoader = imageLoader,
                onClick = CallTopBarActions(viewModel),
                modifier = modifier,
            )
        }
    }
}

/**
 * The call bar's click: tells the view model that the banner was clicked.
 */
class CallTopBarActions(private val viewModel: CallTopBarViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(CallTopBarViewModel.UiEvent.CallBannerClicked)
    }
}
