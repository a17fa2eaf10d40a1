/*
 * Drives a video exercise screen: it reads launch Parameters from saved state, loads the video
 * detail from the repository, and exposes screen state as a StateFlow plus one-off Events through
 * an EventChannel. The UI sends Actions to handleAction, and each one runs in its own
 * viewModelScope coroutine. The playback position is written to DataStore preferences under the
 * video id and read back on load so playback can resume. LoadVideoDetail is meant to come first,
 * because audio actions only change state once VideoContent is present.
 */
package unnamed

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ExerciseVideoViewModel(
    private val exerciseVideoRepository: ExerciseVideoRepository,
    private val errorMessageFactory: ErrorMapper,
    private val exerciseVideoStorage: ExerciseVideoStorage,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * One-off commands for the player and navigation, kept apart from uiState so they are not
     * replayed like state.
     */
    private val events = EventChannel<Event>()
    val eventFlow = events.flow

    /**
     * Starts as Loading and stays there until loadVideoDetail returns a Failure or a Success.
     */
    private val uiState = MutableStateFlow<UiState>(UiState.Loading)
    val state = uiState.asStateFlow()

    /**
     * requireNotNull throws if the "params" entry is missing, so the screen cannot be built
     * without Parameters.
     */
    private val params = requireNotNull<Parameters>(savedStateHandle["params"])
    private val videoId = params.videoId
    private val playFullScreen = params.playFullScreen
    private val playFromStart = params.playFromStart

    fun handleAction(action: Action) {
        // Each call starts a separate coroutine, so actions sent quickly one after another are not
        // serialized against each other.
        viewModelScope.launch {
            when (action) {
                is Action.LoadVideoDetail -> {
                    loadVideoDetail(playFromStart)
                    // The fullscreen event is sent only after loadVideoDetail returns, so the
                    // content state is already set when the player switches mode.
                    if (playFullScreen) {
                        events.send(Event.FullscreenMode)
                    }
                }
                is Action.OnMinimizeScreenClicked -> {
                    events.send(Event.NormalScreenMode)
                }
                is Action.OnFullScreenClicked -> {
                    events.send(Event.FullscreenMode)
                }
                is Action.OnAudioClicked -> {
                    // When muting, the current volume passed in is stored in VideoState so a later
                    // unmute can restore it.
                    if (action.mute) {
                        uiState.update {
                            if (it is UiState.VideoContent) {
                                it.copy(
                                    videoState = it.videoState.copy(
                                        audioRes = R.drawable.ic_audio_off,
                                        volume = action.volume,
                                        muted = true
                                    )
                                )
                            } else {
                                it
                            }
                        }
                        // The event is sent even when the state is not VideoContent and the update
                        // leaves it unchanged.
                        events.send(Event.MuteVideo)
                    } else {
                        // The stored volume is left as it is, so it keeps the value saved at the
                        // last mute, or 1f if the video was never muted.
                        uiState.update {
                            if (it is UiState.VideoContent) {
                                it.copy(
                                    videoState = it.videoState.copy(
                                        audioRes = R.drawable.ic_audio_on,
                                        muted = false
                                    )
                                )
                            } else {
                                it
                            }
                        }
                        events.send(Event.UnMuteVideo((uiState.value as UiState.VideoContent).videoState.volume))
                    }
                }
                is Action.OnVideoPositionChanged -> {
                    // Each reported position overwrites the previous one in the preferences, under
                    // a key built from videoId.
                    exerciseVideoStorage.prefs.edit {
                        it[longPreferencesKey(videoId)] = action.position
                    }
                }
                is Action.NavigateBack -> {
                    events.send(Event.NavigateBack)
                }
                is Action.HideErrorDialog -> {
                    // The dialog is hidden before navigating back, so the error is not shown again
                    // while the screen closes.
                    uiState.update {
                        UiState.Error(VisibilityState.Hidden)
                    }
                    events.send(Event.NavigateBack)
                }
            }
        }
    }

    /**
     * The argument shadows the property of the same name, and handleAction passes that property.
     */
    private suspend fun loadVideoDetail(playFromStart: Boolean) {
        val result = exerciseVideoRepository.getVideoDetail()
        // If the result is neither Failure nor Success, uiState is left unchanged.
        if (result is Result2.Failure) {
            uiState.update {
                UiState.Error(
                    VisibilityState.Visible(
                        dialogData = errorMessageFactory.map(result.error)
                    )
                )
            }
        } else if (result is Result2.Success) {
            val videoDetail = result.value

            uiState.update {
                // Resume from the stored position unless playback should start over
                val lastPosition = if (playFromStart) {
                    0L
                } else {
                    getLastPositionFlow(
                        exerciseVideoStorage.prefs.data,
                        longPreferencesKey(videoId)
                    ).first()
                }

                // A fresh load always resets the audio to unmuted at volume 1f, whatever the
                // previous VideoState held.
                UiState.VideoContent(
                    title = videoDetail.title,
                    description = videoDetail.description,
                    videoUrl = videoDetail.videoUrl,
                    videoState = VideoState(
                        audioRes = R.drawable.ic_audio_on,
                        muted = false,
                        volume = 1f,
                        lastPosition = lastPosition
                    )
                )
            }
        }
    }

    sealed interface Action {
        data class OnVideoPositionChanged(val position: Long) : Action
        data class OnAudioClicked(val mute: Boolean, val volume: Float) : Action
        data object OnFullScreenClicked : Action
        data object OnMinimizeScreenClicked : Action
        data object LoadVideoDetail : Action
        data object NavigateBack : Action
        data object HideErrorDialog : Action
    }

    sealed class Event {
        data object FullscreenMode : Event()
        data object NormalScreenMode : Event()
        data object MuteVideo : Event()
        data class UnMuteVideo(val volume: Float) : Event()
        data object NavigateBack : Event()
    }

    sealed class UiState {
        data object Loading : UiState()

        data class VideoContent(
            val title: String,
            val description: String,
            val videoUrl: String,
            val videoState: VideoState
        ) : UiState()

        data class Error(
            val errorDialogState: VisibilityState
        ) : UiState()
    }

    /**
     * audioRes is the drawable for the audio button, and lastPosition is the resume position in
     * the same unit the UI reports through OnVideoPositionChanged.
     */
    data class VideoState(
        @DrawableRes val audioRes: Int,
        val lastPosition: Long,
        val muted: Boolean,
        val volume: Float
    )

    /**
     * Parcelable so it can be stored in SavedStateHandle under the "params" key.
     */
    @Parcelize
    data class Parameters(
        val videoId: String,
        val playFullScreen: Boolean,
        val playFromStart: Boolean
    ) : Parcelable
}
