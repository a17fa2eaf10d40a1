/*
 * Plays an exercise video with ExoPlayer in Compose, with a portrait layout (top bar, player,
 * description) and a landscape layout (player with controls drawn over it). ExerciseVideoScreen
 * owns the one player instance and asks the view model to load the video detail. It reports the
 * playback position every second and turns view model events into activity actions: finishing,
 * requesting an orientation, or changing the player volume. ExerciseVideoContent picks what to
 * draw from UiState and the configuration orientation. PlayerScaffold and VideoDetailsColumn both
 * embed that same player through ExoPlayerView.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry screen that wires the view model to the player and the hosting activity, then hands state
 * and click callbacks down to ExerciseVideoContent.
 */
@Composable
fun ExerciseVideoScreen(
    viewModel: ExerciseVideoViewModel = hiltViewModel()
) {
    SetSystemBarColor(AppTheme.colors.background)
    val scope = rememberCoroutineScope()
    // The cast requires this composable to be hosted in an AppCompatActivity; any other context
    // throws ClassCastException here.
    val activity = LocalContext.current as AppCompatActivity
    val context = LocalContext.current
    // Orientation last asked for by a view model event; the orientation listener compares against
    // it to know when to release the forced orientation.
    val targetOrientation = remember { mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT) }
    // Built once and kept across recompositions; it is prepared with playWhenReady set before any
    // media item exists, so playback begins as soon as ExerciseVideoContent sets one.
    val exoPlayer = remember { ExoPlayer.Builder(context).build().apply {
        prepare()
        playWhenReady = true
    }
    }
    LaunchedEffect(Unit) {
        // Reports the playback position once per second while the video plays
        scope.launch {
            // The loop ends only when the effect's composition is left, which cancels the child
            // coroutine.
            while(true) {
                // While paused or buffering nothing is sent, so the view model keeps the position
                // from the last second the video was playing.
                if(exoPlayer.isPlaying)
                {
                    viewModel.handleAction(ExerciseVideoViewModel.Action.OnVideoPositionChanged(position = exoPlayer.currentPosition))
                }
                delay(1_000L)
            }
        }
    }

    val configuration = LocalConfiguration.current
    // Mirrors what DeviceOrientationListener reports; it reads portrait until the first callback
    // arrives, and FullscreenMode uses it to skip a redundant request.
    val currentOrientation = remember { mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT) }
    // Example: FullscreenMode sets the target to landscape and requests landscape; when the device
    // turns and the listener reports landscape, the values match and the forced orientation is
    // cleared.
    DeviceOrientationListener { orientation ->
        currentOrientation.intValue = orientation
        // Once the device reaches the requested orientation, rotation is left to the sensor again
        if (targetOrientation.intValue == orientation) {
            scope.launch {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }
    // Keyed on the view model, so LoadVideoDetail is sent once per view model instance, and the
    // player is released when this screen leaves composition; a released player cannot be reused.
    DisposableEffect(key1 = viewModel) {
        viewModel.handleAction(ExerciseVideoViewModel.Action.LoadVideoDetail)
        onDispose {
            exoPlayer.release()
        }
    }

    LaunchedEffect(viewModel) {

        // Events are handled for as long as this screen stays composed; each one is acted on
        // immediately and not stored.
        viewModel.eventFlow.collect {
            when(it)
            {
                is ExerciseVideoViewModel.Event.NavigateBack ->
                {
                    activity.finish()
                }
                is ExerciseVideoViewModel.Event.NormalScreenMode -> {
                    scope.launch {
                        targetOrientation.intValue = Configuration.ORIENTATION_PORTRAIT
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
                is ExerciseVideoViewModel.Event.FullscreenMode -> {
                    scope.launch {
                        targetOrientation.intValue = Configuration.ORIENTATION_LANDSCAPE
                        // When the device is already landscape no request is made, because no
                        // orientation change would follow to trigger the release in the listener.
                        if (currentOrientation.intValue != Configuration.ORIENTATION_LANDSCAPE) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    }
                }
                is ExerciseVideoViewModel.Event.MuteVideo -> {
                    // Muting only zeroes the volume; the previous level is not kept on this side.
                    exoPlayer.volume = 0f
                }
                is ExerciseVideoViewModel.Event.UnMuteVideo -> {
                    // Unmuting applies whatever volume the event carries, as passed to the view
                    // model earlier with OnAudioClicked.
                    exoPlayer.volume = it.volume
                }
            }
        }
    }
    val state by viewModel.state.collectAsStateWithLifecycle()

    ExerciseVideoContent(
        state = state,
        exoPlayer = exoPlayer,
        orientation = configuration.orientation,
        onFullScreenClicked = {
            viewModel.handleAction(ExerciseVideoViewModel.Action.OnFullScreenClicked)
        },
        onMinimizeScreenClicked = {
           viewModel.handleAction(ExerciseVideoViewModel.Action.OnMinimizeScreenClicked)
        },
        onNavigateBack = {
            viewModel.handleAction(ExerciseVideoViewModel.Action.NavigateBack)
        },
        onCloseClicked = {
            viewModel.handleAction(ExerciseVideoViewModel.Action.NavigateBack)
        },
        onAudioClicked = {
            viewModel.handleAction(ExerciseVideoViewModel.Action.OnAudioClicked(it, exoPlayer.volume))
        }
    )
}


/**
 * Chooses between loading, error and video layouts, and for video content between the portrait and
 * landscape arrangements.
 */
@Composable
fun ExerciseVideoContent(
    state: ExerciseVideoViewModel.UiState,
    exoPlayer: ExoPlayer,
    orientation: Int,
    onFullScreenClicked:  () -> Unit,
    onMinimizeScreenClicked:  () -> Unit,
    onNavigateBack: () -> Unit,
    onCloseClicked: () -> Unit,
    onAudioClicked:  (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier
        .screenPadding()
        .background(AppTheme.colors.background)
        .fillMaxSize()) {
        // Keyed on the state class, so only a switch between Loading, Error and VideoContent
        // animates; a new VideoContent, such as a toggled mute flag, recomposes in place.
        AnimatedContent(
            targetState = state,
            label = "",
            contentKey = { it.javaClass }
        ) {
            when(it){
                is ExerciseVideoViewModel.UiState.VideoContent -> {
                    // Keyed on the URL, so the media item is replaced only when the URL changes,
                    // not on every recomposition. It starts at the video's saved position.
                    LaunchedEffect(it.videoUrl) {
                        exoPlayer.setMediaItem(MediaItem.fromUri(it.videoUrl), it.videoState.lastPosition)
                    }
                    // An undefined orientation falls through to the empty branch and shows no
                    // player.
                    when (orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> {
                            PlayerScaffold(
                                state = it,
                                exoplayer = exoPlayer,
                                onFullScreenClicked = onFullScreenClicked,
                                onNavigateBack = onNavigateBack,
                                onAudioClicked = onAudioClicked
                            )
                        }
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            VideoDetailsColumn(state =it
                                , exoPlayer = exoPlayer,
                                onFullScreenClicked = onFullScreenClicked,
                                onCloseClicked = onCloseClicked,
                                onAudioClicked = onAudioClicked
                            )
                        }
                        else -> {}
                    }
                }
                is ExerciseVideoViewModel.UiState.Error -> {
                    // The dialog is given an empty lambda as its first callback and
                    // onMinimizeScreenClicked as its second.
                    StateDialog(it.errorDialogState, {}, onMinimizeScreenClicked)
                }
                is ExerciseVideoViewModel.UiState.Loading -> {
                    CircularProgress()
                }
                else -> {}

            }
        }
    }
}

/**
 * Portrait arrangement: back, mute and fullscreen buttons in the top bar, with the player and the
 * description text below it.
 */
@Composable
fun PlayerScaffold(
    state: ExerciseVideoViewModel.UiState.VideoContent,
    exoplayer: ExoPlayer,
    onFullScreenClicked: () -> Unit,
    onNavigateBack: () -> Unit,
    onAudioClicked: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topBar = {
            Row(modifier = Modifier.fillMaxWidth()) {
                IconButton(onClick = onNavigateBack) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
                Spacer(modifier = Modifier.weight(1f))
                // Sends the opposite of the current flag, for example muted = true gives
                // onAudioClicked(false).
                IconButton(onClick = { onAudioClicked(!state.videoState.muted) }) {
                    Icon(
                        if (state.videoState.muted) Icons.Default.VolumeOff else Icons.Default.VolumeUp,
                        contentDescription = null
                    )
                }
                IconButton(onClick = onFullScreenClicked) {
                    Icon(Icons.Default.Fullscreen, contentDescription = null)
                }
            }
        },
        backgroundColor = AppTheme.colors.background
    ) {
        // The Scaffold's inner padding keeps the player and text clear of the top bar.
        Column(
            modifier = modifier
                .padding(it)
        ) {
            ExoPlayerView(exoplayer = exoplayer)
            Text(text = state.description)
        }
    }
}


/**
 * Landscape arrangement: the player at the top of a full-size box, with the control row laid over
 * it.
 */
@Composable
fun VideoDetailsColumn(
    state: ExerciseVideoViewModel.UiState.VideoContent,
    exoPlayer: ExoPlayer,
    onFullScreenClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onAudioClicked: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box stacks later children over earlier ones, so the Row is drawn on top of the player,
    // aligned to the top centre.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {

                ExoPlayerView(exoplayer = exoPlayer)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.spacing.medium)
                ) {
                    // The exit-fullscreen icon calls the same onFullScreenClicked callback the
                    // portrait enter button uses; which mode follows is decided by the view model.
                    IconButton(onClick = onFullScreenClicked) {
                        Icon(Icons.Default.FullscreenExit, contentDescription = null)
                    }
                    IconButton(onClick = onCloseClicked) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                    Spacer(Modifier.weight(1f))
                    // Same toggle as the portrait bar: the inverse of the current muted flag is
                    // sent.
                    IconButton(onClick = { onAudioClicked(!state.videoState.muted) }) {
                        Icon(
                            if (state.videoState.muted) Icons.Default.VolumeOff else Icons.Default.VolumeUp,
                            contentDescription = null
                        )
                    }
                }
    }
}

/**
 * Wraps a media3 PlayerView so the shared player can render inside Compose.
 */
@SuppressLint("UnsafeOptInUsageError")
@Composable
fun ExoPlayerView(
    exoplayer: ExoPlayer,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Box(modifier = modifier) {
        // The factory runs once when the view is created, so the player is attached then and later
        // recompositions do not rebind it.
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    this.player = exoplayer
                    this.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT)
                    clipToOutline = true
                    // RESIZE_MODE_FILL stretches the video to the view's bounds, ignoring the
                    // video's own aspect ratio; those bounds come from the modifier below.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                    artworkDisplayMode = PlayerView.ARTWORK_DISPLAY_MODE_FILL
                }
            },
            modifier = Modifier
                .aspectRatio(1.787f)
                .fillMaxWidth()
        )
    }

}
