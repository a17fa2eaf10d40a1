package unnamed

import kotlinx.coroutines.CoroutineScope

internal class HandleActionCoroutine2(
    private val action: CallTopBarViewModel.Action,
    private val viewModel: CallTopBarViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only TopBarClicked is handled. No event is sent without call info, after the call has
        // ended, or without a conversation id.
        if (action is CallTopBarViewModel.Action.TopBarClicked) {
            val callInfo = viewModel.callInfo ?: return
            if (callInfo.status !is CallStatus.Ended) {
                val conversationId = callInfo.conversationId ?: return
                viewModel.events.send(CallTopBarViewModel.Event.OpenConversation(conversationId))
            }
        }
    }
}
