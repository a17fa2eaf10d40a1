/*
 * Drives a missed-call dialog: on creation it reads the stored missed call once, loads that
 * conversation's staff profile, and publishes the result as UiState. One-shot effects such as
 * dismissing the dialog travel through a conflated channel exposed as a flow. If there is no
 * missed call, the conversation has no staff profile or the lookup fails, loading is cleared and a
 * dismiss effect is sent.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.carealot.internal.data.models.StaffProfile

internal class MissedCallViewModel(
    private val missedCallStorage: CallStatePrefs,
    private val conversationRepository: ConversationRepository,
    private val carealotConfig: CarealotConfig,
    internal val carealot: CarealotApi,
    internal val analytics: Analytics,
) : ViewModel() {
    /**
     * Set from storage during init; canStartCall below is set only by fetchStaffProfile and is
     * kept apart from UiState.canStartCall, which comes from config.
     */
    internal var missedCallData: MissedCallData? = null
    internal var canStartCall = false

    private val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Conflated, so an effect that has not yet been collected is replaced by the next one sent.
     */
    internal val eventChannel: Channel<ViewModelEffect> =
        Channel(capacity = Channel.CONFLATED)
    val events = eventChannel.receiveAsFlow()


    sealed interface ViewModelEvent {
        data object DismissDialogClicked : ViewModelEvent
        data object OnCallStaffBack : ViewModelEvent
    }
    sealed class ViewModelEffect {
        class OpenCall(
            val callActivityIntent: Intent,
            val conversationId: String,
            val isIncoming: Boolean
        ) : ViewModelEffect()

        data object DismissMissedCallDialog : ViewModelEffect()
    }
    data class UiState(
        val staffProfile: StaffProfile? = null,
        val callTime: String? = null,
        val isLoading: Boolean = false,
        val canStartCall: Boolean = false,
    )

    init {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, canStartCall = carealotConfig.canPatientStartCall) }
            // Takes only the current snapshot of the flow, so later updates to the stored missed
            // call are not observed.
            val missedCall = missedCallStorage.missedCallFlow.value
            if (missedCall != null) {
                missedCallData = missedCall
                fetchStaffProfile(missedCall.conversationId, missedCall.missedCallDate)
                // Runs after the suspended fetch returns, whatever its outcome, so the stored
                // missed call is cleared only once it has been handled.
                missedCallStorage.setMissedCall(null)
            } else {
                uiState.update { it.copy(isLoading = false) }
                eventChannel.send(ViewModelEffect.DismissMissedCallDialog)
            }
        }
    }


    private suspend fun fetchStaffProfile(conversationId: String, callTime: String) {
        when (val result = conversationRepository.getConversation(conversationId)) {
            is Result2.Success -> {
                val conversation = result.data
                // A missing theme provider yields false.
                canStartCall =
                    carealotConfig.customThemeProvider?.accepts(conversation.customerMetadata) ?: false
                // A conversation without a staff profile leaves nothing to show, so loading stops
                // and the dialog is dismissed.
                if (conversation.staffProfile == null) {
                    uiState.update { it.copy(isLoading = false) }
                    eventChannel.send(ViewModelEffect.DismissMissedCallDialog)
                } else {
                    val staffProfile = conversation.staffProfile!!
                    uiState.update {
                        it.copy(
                            staffProfile = staffProfile,
                            callTime = callTime,
                            isLoading = false
                        )
                    }
                }
            }
            is Result2.Failure -> {
                uiState.update { it.copy(isLoading = false) }
                eventChannel.send(ViewModelEffect.DismissMissedCallDialog)
            }
        }
    }

}
