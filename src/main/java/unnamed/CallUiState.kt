package unnamed

import android.view.View

/**
 * What the call screen ([CallScreen]) shows, as [CallViewModel] builds it through [UiStateMapper]:
 * the call's session, the timer line, the staff member on the other end, the bottom bar's buttons
 * and the two video views.
 */
data class CallUiState(
    val session: CallViewModel.SessionState,
    val timer: Timer,
    val staff: Staff?,
    /**
     * The staff avatar is drawn from the name's initials when true, else from the image alone.
     */
    val isAgoraReady: Boolean,
    val bottomBar: BottomBar?,
    val video: Video,
) {
    /**
     * An explicit [text] (the elapsed call time) wins over the status string [textRes].
     */
    data class Timer(val text: String?, val textRes: Int)

    data class Staff(
        val imageUrl: String?,
        val imageUri: String?,
        val firstName: String,
        val lastName: String,
        val name: String,
        val title: String,
    )

    data class BottomBar(
        val buttons: List<Button>,
        val showButtons: Boolean,
        val showActionButton: Boolean,
        val actionButton: Button,
    )

    data class Button(
        val type: ButtonType,
        val labelRes: Int,
        val iconRes: Int,
        val testTag: String,
        val isSelected: Boolean,
    ) {
        enum class ButtonType {
            MICROPHONE,
            SPEAKER,
            VIDEO,
            SWIPE,
            ACCEPT_INCOMING_CALL,
            HANGUP,
            NO_ANSWER,
            DECLINE_INCOMING_CALL,
            OPEN_E_CONVERSATION,
            SHOW_USER_VIDEO,
        }
    }

    data class Video(val remoteView: View?, val localView: View?)
}
