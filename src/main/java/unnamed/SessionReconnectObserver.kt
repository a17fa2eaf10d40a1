/*
 * Fetches conversations on the data sync's IO dispatcher and subscribes the session cache to each
 * returned conversation id. A failed fetch subscribes nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SessionReconnectObserver(private val sessionService: SessionService) {
    suspend fun observe(scope: CoroutineScope) {
        val dataSync = sessionService.dataSync
        flow { FetchConversationsTask(dataSync, true).invoke(this) }.flowOn(dataSync.ioDispatcher).collect { result: Result2<List<Conversation>?> ->
            val conversations: List<Conversation>? = when (result) {
                is Result2.Success -> result.value
                is Result2.Failure -> null
            }
            conversations?.forEach { conversation ->
                sessionService.sessionCache.subscribe(conversation.id)
            }
            // Cancels the caller's whole scope after handling the result. This ends the collection
            // and any other work running in that scope.
            scope.coroutineContext.cancel()
        }
    }
}
