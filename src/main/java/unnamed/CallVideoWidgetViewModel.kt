/*
 * Collects call states from the API and turns each one into a single video view to show. It also
 * keeps the latest call so that a click can become a navigation event. The init collector in
 * viewModelScope is the only writer of both the UI state and the remembered call.
 * navigateToCurrentCall reads that call and sends on the event channel.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A view model that exposes the video view of the current call.
 */
public open class CallVideoWidgetViewModel(
	private val carealot: CarealotApi
) : ViewModel() {

	public data class UiState(
		val videoViewState: VideoViewState = VideoViewState.None
	)

	public sealed class VideoViewState {
		public data object None : VideoViewState()
		public data class Video(val view: View) : VideoViewState()
	}


	// --- Ui State

	protected val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
	/**
	 * Read-only view of mutableState for the UI to collect.
	 */
	public val uiState: StateFlow<UiState> = mutableState.asStateFlow()


	// --- Internal state

	private var callState: ClinicCall? = null


	// --- Events

	private val eventChannel = EventChannel<NavigationEvent>()
	public val events: EventFlow<NavigationEvent> = eventChannel.flow


	// --- View callbacks

	public sealed class ViewEvent {
		data object VideoViewClicked : ViewEvent() {
			override fun toString(): String {
				return "VideoViewClicked"
			}
		}
	}

	// --- Navigation

	public sealed class NavigationEvent {
		public data class NavigateToCurrentCall(val conversationId: String) : NavigationEvent()
	}


	init {
		viewModelScope.launch {
			carealot.callStates().collect {
				callState = it

				// The checks below run in priority order: an active outgoing call shows no video,
				// and otherwise staff video wins over user video. For example, when both are
				// enabled, the staff view is shown.
				val staffVideo = it.staffVideoState
				val userVideo = it.userVideoState

				// Outgoing call
				if (it.callState is CallState.Active && it.callState is CallState.Outgoing) {
					mutableState.update { UiState(VideoViewState.None) }
					return@collect
				}

				// Staff video
				if (staffVideo is ViewTrackingState.Enabled) {
					mutableState.update { UiState(VideoViewState.Video(staffVideo.view)) }
					return@collect
				}

				// User video
				if (userVideo is UserVideoState.Enabled) {
					mutableState.update { UiState(VideoViewState.Video(userVideo.view)) }
					return@collect
				}

				// We have no video
				mutableState.update { UiState(VideoViewState.None) }
			}
		}
	}

	public open suspend fun navigateToCurrentCall() {
		val call = callState
		// A null call passes this check but then stops at the null conversation id below, so only
		// a known inactive call returns here.
		if (call?.callState is CallState.Inactive)
			return

		val conversationId = call?.conversationId
		if (conversationId != null) {
			eventChannel.send(NavigationEvent.NavigateToCurrentCall(conversationId))
		}
	}
}
