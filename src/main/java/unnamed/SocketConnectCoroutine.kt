/*
 * Connects the repository's socket and, only if connect returns true, launches two collectors in
 * the calling scope. One waits for Open events and drains pendingSubscriptions, subscribing each
 * one. The other maps raw events to messages, updates call state for call-state changes, then
 * applies every message to the reactive store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

suspend fun CoroutineScope.socketConnectCoroutine(
    repository: EventStreamRepository,
    shouldReset: Boolean,
) {
    if (repository.socketClient.connect(shouldReset)) {
        launch {
            repository.socketClient.connectionEvents.collect { wse ->
                if (wse is WebSocketEvent.Open) {
                    synchronized(repository.pendingSubscriptions) {
                        // Each removed subscription is wrapped in an action that runs after
                        // iteration ends, still inside the lock, so subscribe is never called
                        // while the iterator is open.
                        val actions = ArrayList<() -> Unit>()
                        val iterator = repository.pendingSubscriptions.iterator()
                        while (iterator.hasNext()) {
                            val subscription = iterator.next()
                            iterator.remove()
                            actions.add { repository.subscribe(subscription) }
                        }
                        actions.forEach { it() }
                    }
                }
            }
        }
        launch {
            repository.socketClient.events
                .map { repository.messageMapper.map(it) }
                .collect { message ->
                    if (message is CallStateChangeMessage) {
                        repository.callHelper.callState.update(
                            message.creationDate,
                            message.conversationId,
                            message.messageId,
                            clear = true,
                        )
                    }
                    repository.reactiveStore.applyMessage(message)
                }
        }
    }
}
