/*
 * Handles missed-call dialog events. Calling staff back is tracked first, then an OpenCall effect
 * with the call intent, conversation id and canStartCall is sent. Dismissing sends a dismiss
 * effect.
 */
package unnamed

internal suspend fun missedCallActionCoroutine(
    event: MissedCallViewModel.ViewModelEvent,
    viewModel: MissedCallViewModel
) {
    when (event) {
        is MissedCallViewModel.ViewModelEvent.OnCallStaffBack -> {
            viewModel.analytics.track(ChatTrackingEvent.CallStaffBackClicked)

            val callIntent = viewModel.carealot.callIntent

            // Requires missedCallData to be set before this event, because a null value throws
            // NullPointerException here.
            val type = viewModel.missedCallData!!.conversationId

            viewModel.eventChannel.send(
                MissedCallViewModel.ViewModelEffect.OpenCall(
                    callIntent,
                    type,
                    viewModel.canStartCall
                )
            )
        }
        is MissedCallViewModel.ViewModelEvent.DismissDialogClicked -> {
            viewModel.eventChannel.send(MissedCallViewModel.ViewModelEffect.DismissMissedCallDialog)
        }
    }

}
