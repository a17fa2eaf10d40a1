package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

/**
 * View model of the chat screen (the first chat, not [ChatV2ViewModel]). Its coroutine bodies
 * stand in files of their own.
 */
class ChatViewModel : ViewModel() {

    // Each true asks the screen to show its snackbar once
    val snackbarEvents = Channel<Boolean>()
}
