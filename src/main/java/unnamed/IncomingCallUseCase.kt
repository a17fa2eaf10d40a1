/*
 * Handles an incoming call: it clears the missed-call marker, records the id as the latest started
 * call, then fetches the call. On success it applies the parsed call state and marks the topic
 * handled.
 */
package unnamed

class IncomingCallUseCase(
    private val callRepository: CallRepository,
    private val callHelper: CallStateSynchronizer,
    private val messageMapper: ChatMessageMapper,
    private val dataStorage: SdkPreferences,
    private val missedCallStorage: CallStatePrefs,
) {
    suspend fun execute(vapidId: String, topic: String): Result4 {
        missedCallStorage.setMissedCall(null)
        dataStorage.saveLatestStartedCallId(vapidId)
        return when (val result = callRepository.fetchCall(vapidId)) {
            is Result2.Success -> {
                val callState = messageMapper.parseCallState(result.value.data.callState, topic)
                callHelper.updateCallState(callState, vapidId, result.value.id)
                callRepository.markHandled(topic)
                Result4.Success
            }

            is Result2.Failure -> {
                // The id was recorded before the fetch, so a failed fetch clears it again.
                dataStorage.saveLatestStartedCallId(null)
                Result4.Error(result.error)
            }
        }
    }
}
