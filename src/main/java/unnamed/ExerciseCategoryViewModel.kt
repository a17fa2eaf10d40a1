package unnamed

import android.os.Parcelable
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import se.elnefen.premium.exercisevideo.R
import se.elnefen.premium.exercisevideo.service.ExerciseVideo

/**
 * Screen state holder for one exercise category: it turns the repository's video catalogue and the
 * stored playback positions into a ViewState, and it turns user Actions into one-off ViewEvents.
 */
class ExerciseCategoryViewModel(
    private val exerciseVideoRepository: ExerciseVideoRepository,
    private val errorMessageFactory: ErrorMapper,
    private val exerciseVideoStorage: ExerciseVideoStorage,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    @Parcelize
    data class Parameters(
        val categoryId: String,
    ): Parcelable

    /**
     * The Parameters must be stored under PARAMS_KEY before this view model is created, because
     * requireNotNull throws during construction if they are missing.
     */
    private val parameters: Parameters = requireNotNull(savedStateHandle.get<Parameters>(PARAMS_KEY))

    /**
     * The screen observes exactly one of these at a time, and every update replaces the whole
     * value rather than merging into it.
     */
    sealed class ViewState {

        data object Loading : ViewState()

        data class Error(
            val errorDialogState: VisibilityState,
        ) : ViewState()

        // The category name and description, plus the two video lists in the order the
        // repository's category lists them.
        data class CategoryContent(
            val category: CategoryItem,
            val programVideos: List<VideoItem>,
            val trainVideos: List<VideoItem>,
        ) : ViewState()
    }

    data class CategoryItem(
        val categoryName: String,
        val description: String,
    )

    data class VideoItem(
        val id: String,
        val title: String,
        val description: String,
        val duration: UiText,
        val icon: ImageSource,
        val videoState: VideoState,
    )

    /**
     * The button label and the progress both come from toVideoState, which compares the stored
     * playback position with the video length.
     */
    sealed class VideoState {
        abstract val buttonText: UiText

        data class VideoNotPlayed(
            override val buttonText: UiText = UiText.ResourceText(2131952142),
        ) : VideoState()

        data class VideoDone(
            override val buttonText: UiText = UiText.ResourceText(2131952143),
        ) : VideoState()

        /**
         * The progress is a fraction from 0 to 1 of the video's duration; toVideoState always
         * passes its own value instead of the 0.5 default.
         */
        data class VideoInProgress(
            override val buttonText: UiText = UiText.ResourceText(2131952144),
            val progress: Float = 0.5f,
        ) : VideoState()
    }

    sealed interface Action {
        data object OnLifecycleResume : Action

        data object LoadVideos : Action

        data class OnPlayVideoClicked(
            val videoId: String,
        ) : Action

        data class OnVideoDetailClicked(
            val videoId: String,
        ) : Action

        data class OnPlayAgainClicked(
            val videoId: String,
        ) : Action

        data object HideErrorDialog : Action

        data object NavigateBack : Action
    }

    /**
     * These are navigation signals that go through the event channel rather than uiState, so they
     * are not kept as screen state.
     */
    sealed class ViewEvent {
        data class PlayVideo(val videoId: String) : ViewEvent()
        data class OpenVideoDetail(val videoId: String) : ViewEvent()
        data class PlayAgain(val videoId: String) : ViewEvent()
        data object NavigateBack : ViewEvent()
    }

    private val events = EventChannel<ViewEvent>()
    val eventFlow = events.flow

    /**
     * The state starts as Loading and only changes when a load finishes or an error dialog is
     * updated.
     */
    private val state = MutableStateFlow<ViewState>(ViewState.Loading)
    val uiState = state.asStateFlow()

    fun handleAction(action: Action) {
        // Each action runs in its own coroutine, so two loads can overlap and whichever finishes
        // last sets the state.
        viewModelScope.launch {
            when (action) {
                // Reloading on every resume picks up playback positions saved while another screen
                // was playing a video.
                Action.OnLifecycleResume -> {
                    loadVideos()
                }

                Action.LoadVideos -> loadVideos()

                // Dismissing the error dialog also leaves the screen, so the user never sees an
                // error state without a dialog.
                Action.HideErrorDialog -> {
                    updateErrorDialog(VisibilityState.Hidden)
                    events.send(ViewEvent.NavigateBack)
                }

                Action.NavigateBack -> {
                    events.send(ViewEvent.NavigateBack)
                }

                is Action.OnPlayAgainClicked -> {
                    events.send(ViewEvent.PlayAgain(action.videoId))
                }

                is Action.OnPlayVideoClicked -> {
                    events.send(ViewEvent.PlayVideo(action.videoId))
                }
                is Action.OnVideoDetailClicked -> {
                    events.send(ViewEvent.OpenVideoDetail(action.videoId))
                }
            }
        }
    }

    /**
     * A repository failure and a missing category both end in ViewState.Error, and only a found
     * category produces CategoryContent.
     */
    private suspend fun loadVideos() {
        when (val result = exerciseVideoRepository.getExercisesVideos()) {
            is Result2.Failure -> {
                setError(result.error)
            }

            is Result2.Success -> {
                val category = result.data.categories.find { it.id == parameters.categoryId }
                if (category == null) {
                    // An unknown categoryId is reported through the same error mapper as a failed
                    // load.
                    setError(IllegalStateException())
                    return
                }

                state.update {
                    ViewState.CategoryContent(
                        category = CategoryItem(
                            categoryName = category.name,
                            description = category.longDescription,
                        ),
                        programVideos = category.programVideos.map { toVideoItem(it) }.toList(),
                        trainVideos = category.trainVideos.map { toVideoItem(it) }.toList(),
                    )
                }
            }
        }
    }

    /**
     * The error mapper turns the throwable into the message that the visible dialog state carries.
     */
    private fun setError(error: Throwable) {
        updateErrorDialog(
            VisibilityState.VisibleState(
                errorMessageFactory.map(error),
            )
        )
    }

    private fun updateErrorDialog(dialog: VisibilityState) {
        state.update { ViewState.Error(dialog) }
    }

    private suspend fun toVideoItem(video: ExerciseVideo) = VideoItem(
        id = video.id,
        title = video.title,
        description = video.description,
        duration = formatDuration(video.duration),
        icon = ImageSource.Resource(R.drawable.ic_run_01),
        videoState = toVideoState(video)
    )

    /**
     * It reads the stored position for this video id once from the preferences, then converts
     * milliseconds to whole seconds. For example, 45000 ms becomes 45 s, and against a 100 s video
     * that is in progress at 0.45; 98 s or more counts as done.
     */
    private suspend fun toVideoState(video: ExerciseVideo): VideoState {
        // Stored playback position is in milliseconds
        val videoProgress = exerciseVideoStorage.prefs.data.map { preferences ->
            preferences[longPreferencesKey(video.id)] ?: 0L
        }.first() / 1000

        val videoDuration = video.duration

        return when {
            // A video with no stored position, or one under one second, counts as not played.
            videoProgress == 0L -> VideoState.VideoNotPlayed()
            // The last two seconds count as finished, so a video stopped just before its end shows
            // as done.
            videoProgress >= videoDuration - 2 -> VideoState.VideoDone()
            else -> VideoState.VideoInProgress(progress = videoProgress.toFloat() / videoDuration)
        }
    }

    /**
     * The largest unit the length reaches picks the format: 45 s gives seconds only, 75 s gives 1
     * and 15 as minutes and seconds, and 3725 s gives 1, 2 and 5.
     */
    private fun formatDuration(seconds: Long): UiText {
        val duration = Duration.ofSeconds(seconds)

        return when {

            seconds < 60 -> {
                UiText.ResourceText(R.string.exercise_duration_ss, seconds)
            }

            seconds < 3600 -> {
                UiText.ResourceText(
                    R.string.exercise_duration_mmss,
                    duration.toMinutesPart(),
                    duration.toSecondsPart(),
                )
            }

            else -> {
                // toHoursPart gives hours modulo 24, so only the hour figure for lengths under a
                // day matches the total.
                UiText.ResourceText(
                    R.string.exercise_duration_hhmmss,
                    duration.toHoursPart(),
                    duration.toMinutesPart(),
                    duration.toSecondsPart(),
                )
            }
        }
    }

    companion object {
        /**
         * This key has to match the one under which the navigation code stores Parameters in the
         * SavedStateHandle.
         */
        private const val PARAMS_KEY = "params"
    }
}
