/*
 * Collects the chat view model's call top-bar state as Compose state and renders the call top bar
 * above the chat notice in a column. Button callbacks go back to the fragment to start a voice or
 * video call, escalate, or cancel the conversation.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

internal fun callTopBarComposable(screen: ChatFragment): @Composable () -> Unit = {
    val state by screen.chatViewModel.callTopBarState.collectAsState()
    Column {
        // Each button shows only when its availability flag is set and the state is not busy, so a
        // busy state hides the alert, video and cancel buttons and disables the bar.
        val showAlert = state.topBar.alertAvailable && !state.isBusy
        val showVideo = state.topBar.videoCallAvailable && !state.isBusy
        val enabled = !state.isBusy
        val name = state.topBar.participantName ?: ""
        val uri = state.topBar.participantPhotoUri ?: Uri.EMPTY
        val loader = screen.imageLoader
        CallTopBar(
            callParticipantName = name,
            callParticipantPhotoUri = uri,
            showAlertButton = showAlert,
            showVideoCallButton = showVideo,
            enabled = enabled,
            imageLoader = loader,
            onCallRoom = { screen.startCall() },
            onStartVideoCall = { screen.startCall(isVideoCall = true) },
            onEscalation = { screen.onEscalation() },
            showCancelButton = state.topBar.cancelAvailable && !state.isBusy,
            onCancelConversation = { CancelConversationAction(screen).invoke() },
        )
        ChatNotice(state = screen.chatNotice)
    }
}
