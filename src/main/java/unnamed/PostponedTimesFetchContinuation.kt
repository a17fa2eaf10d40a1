/*
 * Fetches the queue postpone times for the view model's conversation. On success it passes them
 * and the showAsap flag to the chat session; on failure it records the error and clears the stored
 * times.
 */
package unnamed

import se.elnefen.carealot.internal.data.service.conversations.QueuePostponeTimesResponse

internal suspend fun ChatViewModel.onFetchPostponedTimes() {
    val response = chatRepository.conversationApi.getQueuePostponeTimes(this.conversationId)
    if (response is Result2.Success<*>) {
        val responseData = response.value as QueuePostponeTimesResponse
        this.chatSession.setPostponedTimes(responseData.postponeTimes, responseData.showAsap)
    } else if (response is Result2.Failure) {
        setError(response.error)
        this.chatSession.clearPostponedTimes()
    }
}
