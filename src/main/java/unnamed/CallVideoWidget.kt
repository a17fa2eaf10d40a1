/*
 * Shows a small floating video card for the ongoing call while the screen is resumed, and tapping
 * it navigates to the current call. The default navigator comes from the hosting Activity through
 * a Hilt entry point. The view model's navigation events are collected into that navigator.
 * Lifecycle events toggle visibility. The card appears only when the view model's state holds a
 * Video view state, whose view is hosted in a draggable card kept inside the available space.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The default navigator argument resolves the Activity behind LocalContext and fetches the
 * navigator from its entry point; a missing Activity or a wrong navigator type throws
 * IllegalStateException.
 */
@Composable
fun CallVideoWidget(
    modifier: Modifier = Modifier,
    navigator: AppNavigator = run {
        // Walk the ContextWrapper chain up to the hosting Activity.
        var context: Context? = LocalContext.current
        // A null context or one that is already an Activity skips the unwrapping loop.
        if (context != null && context !is Activity) {
            while (true) {
                // Reaching a context that is neither an Activity nor a wrapper ends the search
                // with null, which makes the cast below throw.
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
        val activity = context as Activity? ?: throw IllegalStateException()
        // Keyed on the activity, so the entry point lookup runs once per activity instead of on
        // every recomposition.
        remember(activity) {
            val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
            if (injected !is AppNavigator) {
                throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator::class}")
            }
            injected
        }
    },
    viewModel: CallNavigationHandler = hiltViewModel()
) {
    val state = viewModel.uiState.collectAsState()
    // Collection restarts when the view model instance changes and is cancelled when this
    // composable leaves the composition.
    LaunchedEffect(viewModel) { viewModel.events.collect(NavigatorEventCollector(navigator)) }
    // Starts hidden, so nothing is shown until an ON_RESUME event arrives; ON_PAUSE hides it
    // again.
    val showVideo = remember { mutableStateOf(false) }
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> showVideo.value = true
            Lifecycle.Event.ON_PAUSE -> showVideo.value = false
            else -> Unit
        }
    }
    val callState = state.value.videoViewState
    if (showVideo.value && callState is CallVideoWidgetViewModel.VideoViewState.Video) {
        CallVideoView(
            videoView = callState.view,
            onClick = { viewModel.viewModelScope.launch { viewModel.navigateToCurrentCall() } },
            modifier = modifier.fillMaxSize(),
        )
    }
}

@Composable
fun CallVideoView(
    videoView: View,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    videoWidth: Dp = 120.dp,
    videoHeight: Dp = 180.dp,
    offsetEndX: Dp = DimensionLocal.current.horizontalPadding,
    offsetEndY: Dp = DimensionLocal.current.verticalPadding
) {
    val offsetEndXPx = with(LocalDensity.current) { offsetEndX.roundToPx() }
    val offsetEndYPx = with(LocalDensity.current) { offsetEndY.roundToPx() }
    val videoWidthPx = with(LocalDensity.current) { videoWidth.roundToPx() }
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        // The initial X puts the card's right edge offsetEndX from the container's right edge; for
        // example maxWidth 1080, padding 48 and card width 360 give 672. Without remember keys,
        // later constraint changes do not reset the position.
        val offsetX = remember { mutableIntStateOf(maxWidth - offsetEndXPx - videoWidthPx) }
        val offsetY = remember { mutableIntStateOf(offsetEndYPx) }
        Card(
            modifier = Modifier
                .size(videoWidth, videoHeight)
                .offset { IntOffset(offsetX.intValue, offsetY.intValue) }
                .pointerInput(Unit) {
                    // Each drag delta is added and clamped with the card's own size so the card
                    // stays inside the box; with maxWidth 1080 and a 360 px card, X stays within
                    // 0..720.
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        offsetX.intValue = (offsetX.intValue + dragAmount.x.roundToInt())
                            .coerceIn(0, maxWidth - size.width)
                        offsetY.intValue = (offsetY.intValue + dragAmount.y.roundToInt())
                            .coerceIn(0, maxHeight - size.height)
                    }
                },
            elevation = 6.dp,
        ) {
            // The factory hands back the supplied view rather than creating one, and the clickable
            // modifier routes taps to onClick.
            AndroidView(factory = { videoView }, modifier = Modifier.fillMaxSize().clickable(onClick = onClick))
        }
    }
}
