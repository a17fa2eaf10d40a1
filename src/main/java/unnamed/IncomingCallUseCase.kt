package unnamed

class IncomingCallUseCase(
    private val callRepository: CallRepository,
    private val callHelper: CallHelper,
    private val messageMapper: ChatMessageMapper,
    private val dataStorage: SdkPreferences,
    private val missedCallStorage: CallStatePrefs,
) {
    suspend fun execute(vapidId: String, topic: String): IncomingCallResult {
        // Stale state is cleared and the conversation id set before fetching. A failed fetch
        // resets the id.
        missedCallStorage.setMissedCall(null)
        dataStorage.setConversationId(vapidId)
        return when (val result = callRepository.fetchCall(vapidId)) {
            is DataResult.Success -> {
                val callState = messageMapper.parseCallState(result.value.callInfo.state, topic)
                callHelper.updateCallState(callState, vapidId, result.value.id)
                // The topic is marked handled only after the call state was updated, never on
                // error.
                callRepository.markHandled(topic)
                IncomingCallResult.Success
            }

            is DataResult.Error -> {
                dataStorage.setConversationId(null)
                IncomingCallResult.Error(result.error)
            }
        }
    }
}
