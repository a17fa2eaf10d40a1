package unnamed

/**
 * Starts a call from this device to the staff of a conversation. The conversation is stored as the
 * call this device started before the server is asked, so the call state machine takes the call's
 * states as this device's own; a refused start clears it again.
 */
class OutgoingCallUseCase(
    private val callRepository: CallRepository,
    private val dataStorage: SdkPreferences,
) {
    suspend operator fun invoke(conversationId: String): Outcome<Unit> {
        dataStorage.saveLatestStartedCallId(conversationId)
        return when (val result = callRepository.callService.startCall(conversationId)) {
            is Result2.Success -> Outcome.Success(Unit)
            is Result2.Failure -> {
                dataStorage.saveLatestStartedCallId(null)
                Outcome.Failure(result.error)
            }
        }
    }
}
