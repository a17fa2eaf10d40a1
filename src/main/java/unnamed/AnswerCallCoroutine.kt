/*
 * Runs the incoming-call use case and forwards any error as a mapped message.
 */
package unnamed

suspend fun CallViewModel.answerCallCoroutine(callId: String) {
    val result = incomingCallUseCase.execute(conversationId, callId)
    if (result is Result4.Error) {
        mutableErrors.send(errorMessageFactory.map(result.error))
    }
}
