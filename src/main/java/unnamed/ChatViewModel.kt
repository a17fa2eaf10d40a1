package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * View model of the chat screen (the first chat, not [ChatV2ViewModel]). Its coroutine bodies
 * stand in files of their own.
 */
class ChatViewModel(
    savedStateHandle: SavedStateHandle,
    // The chat's message list, which the screen's adapter shows
    val messages: MessageStore,
) : ViewModel() {

    // The same store under the name the view model's jobs use
    val chatItemCollection: MessageStore get() = messages

    // From the fragment's arguments; a missing id throws
    val conversationId: String = checkNotNull(savedStateHandle["conversationId"])

    var botState: BotState = BotState.Idle

    // Each true asks the screen to show its snackbar once
    val snackbarEvents = Channel<Boolean>()

    // The same events as the screen collects them, each handled once
    val snackbarEventsFlow: Flow<Boolean> = snackbarEvents.receiveAsFlow()

    private val navigationEvents = Channel<ChatNavigationEvent>(Channel.UNLIMITED)

    // What the screen does next, each event handled once
    val errorEventsFlow: Flow<ChatNavigationEvent> = navigationEvents.receiveAsFlow()

    fun navigate(event: ChatNavigationEvent) {
        viewModelScope.launch { navigationEvents.send(event) }
    }
}
