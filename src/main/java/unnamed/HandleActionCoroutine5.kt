package unnamed

internal class HandleActionCoroutine5(
    private val action: UserIntent,
    private val viewModel: PatientNotListedViewModel
) {
    
    suspend fun invokeSuspend() {
        val action = action
        // Only the get-listed press emits an event. Other intents are ignored.
        if (action is UserIntent.UserPressedGetListed) {
            viewModel.mutableLiveData.send(PatientNotListedEvent.OpenListingOffer)
        } 
    }
}
