package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * View model of the chat screen (the first chat, not [ChatV2ViewModel]). Its coroutine bodies
 * stand in files of their own.
 */
class ChatViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    // From the fragment's arguments; a missing id throws
    val conversationId: String = checkNotNull(savedStateHandle["conversationId"])

    var botState: BotState = BotState.Idle

    // Each true asks the screen to show the no-internet dialog once
    val snackbarEvents = Channel<Boolean>()
    val snackbarEventsFlow: Flow<Boolean> = snackbarEvents.receiveAsFlow()
}
