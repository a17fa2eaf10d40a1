package unnamed

internal class HandleActionCoroutine5(
    private val action: UserIntent,
    private val viewModel: PatientNotListedViewModel
) {
    
    suspend fun invokeSuspend() {
        val action = action
        // Only Continue emits an event. Other intents are ignored.
        if (action is UserIntent.Continue) {
            viewModel.eventChannel.send(PatientNotListedEvent.Continue)
        } 
    }
}
