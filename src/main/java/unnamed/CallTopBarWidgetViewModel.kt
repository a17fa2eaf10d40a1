/*
 * Turns call events and timer values into the call banner's state, and turns banner clicks into
 * navigation events. Two coroutines start at construction. One collects call events: it sets the
 * banner to none, incoming or connecting, and on an active call it loads the avatar and starts the
 * timer. The other writes an ongoing-call state with the formatted duration and the current avatar
 * for each timer value. The latest call info is kept so that a click can find the conversation to
 * open.
 */
package unnamed

import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CallTopBarViewModel(
    private val carealot: CarealotApi,
    private val callTimer: CallTimer,
) : ViewModel() {
    private val uiState = MutableStateFlow(UiState())

    val uiStateFlow = uiState.asStateFlow()

    internal val events = EventChannel<NavigationEvent>()
    val eventsFlow: EventFlow<NavigationEvent> = events.flow

    internal var callInfo : CarealotCall? = null
    private var avatar : AvatarData? = null

    init {
        viewModelScope.launch {
            // Each timer value replaces the whole call state and reads the avatar field at that
            // moment, so a newly set avatar appears from the next value on.
            callTimer.state.collect { value ->
                uiState.update {
                    it.copy(
                        callState = CallState.OngoingCall(
                            timeValue = value.formatDuration(),
                            avatarImage = avatar
                        )
                    )
                }
            }
        }

        viewModelScope.launch {
            carealot.callEvents().collect { newCallInfo ->
                when (val state = newCallInfo.callState) {
                    is CarealotCallState.Inactive -> {
                        callTimer.cancel()
                        uiState.update { it.copy(callState = CallState.None) }
                    }

                    is CarealotCallState.Active -> {
                        // Clearing first keeps the previous call's avatar from showing when this
                        // conversation has no id or its load fails.
                        avatar = null
                        newCallInfo.conversationId?.let { loadAvatar(it) }
                        // loadAvatar is suspended on and completes before the timer is started, so
                        // timer values emitted after start carry the new avatar.
                        callTimer.start(state.startTime)
                    }
                    is CarealotCallState.Outgoing ->
                        uiState.update { it.copy(callState = CallState.Connecting) }
                    is CarealotCallState.Incoming ->
                        uiState.update { it.copy(callState = CallState.IncomingCall) }
                    // The banner state is left unchanged here
                    is CarealotCallState.Ending -> Unit
                }
                // Stored only after the state is handled; onAction reads this field to pick the
                // conversation to open.
                callInfo = newCallInfo
            }
        }
    }

    /**
     * A banner click opens the current call. No event is sent without call info, after the call
     * has ended, or without a conversation id.
     */
    fun onAction(event: UiEvent) {
        viewModelScope.launch {
            if (event is UiEvent.CallBannerClicked) {
                val info = callInfo ?: return@launch
                if (info.callState !is CarealotCallState.Inactive) {
                    val conversationId = info.conversationId ?: return@launch
                    events.send(NavigationEvent.NavigateToCurrentCall(conversationId))
                }
            }
        }
    }

    private suspend fun loadAvatar(
        conversationId: String
    ) {
        val conversationResult = carealot.getConversation(conversationId)
        // If the load fails, avatar stays null: it was cleared when the call became active.
        if (conversationResult is Result2.Success) {

            val conversation = conversationResult.value

            // Only the first emission of the categories stream is used; a null list leaves
            // category null.
            val categories = carealot.categories().first()
            val category = categories?.firstOrNull {
                it.key == conversation.categoryId.toString()
            }

            val initials = conversation.staffName?.initialsOf()

            // The staff avatar URL takes priority over the category image, and with neither the
            // image is null.
            var avatarImage =
                if (conversation.staffAvatarUrl != null) {
                    ImageSource.Uri(conversation.staffAvatarUrl.toUri())
                } else if (category?.imageUri != null) {
                    ImageSource.Uri(category.imageUri)
                } else null

            // Initials show only when the flag is on and the staff name yields non-blank initials;
            // for example, a null staff name gives null initials and showInitials false.
            avatar = AvatarData(
                avatarImage = avatarImage,
                showInitials = FeatureFlags.get(FeatureFlags.initials)
                        && !initials.isNullOrBlank(),
                initials = initials)
        }
        else if (conversationResult is Result2.Failure) {
            Logger.logError(conversationResult.error,
                "OngoingCallWidget failed to load conversation info.")
        }
    }

    sealed class UiEvent {
        data object CallBannerClicked : UiEvent()
    }

    sealed class NavigationEvent {
        data class NavigateToCurrentCall(val conversationId: String) : NavigationEvent()
    }

    data class AvatarData(
        val avatarImage: ImageSource?,
        val showInitials : Boolean,
        val initials: String?
    )

    sealed class CallState {
        data object None : CallState()
        data object IncomingCall : CallState()
        data object Connecting : CallState()
        data class Calling(
            val callerName: String,
            val avatar: AvatarData?
        ) : CallState()
        data class OngoingCall(
            val timeValue: String,
            val avatarImage: AvatarData?
        ) : CallState()
    }

    data class UiState(
        val callState: CallState = CallState.None,
        val isPremium: Boolean = false
    )
}
