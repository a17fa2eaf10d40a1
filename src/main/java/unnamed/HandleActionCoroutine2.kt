package unnamed

import kotlinx.coroutines.CoroutineScope

internal class HandleActionCoroutine2(
    private val action: CallTopBarViewModel.UiEvent,
    private val viewModel: CallTopBarViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only CallBannerClicked is handled. No event is sent without call info, after the call has
        // ended, or without a conversation id.
        if (action is CallTopBarViewModel.UiEvent.CallBannerClicked) {
            val callInfo = viewModel.callInfo ?: return
            if (callInfo.callState !is CarealotCallState.Inactive) {
                val conversationId = callInfo.conversationId ?: return
                viewModel.events.send(CallTopBarViewModel.NavigationEvent.NavigateToCurrentCall(conversationId))
            }
        }
    }
}
