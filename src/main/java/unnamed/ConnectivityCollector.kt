/*
 * On a Connected status, walks the message store and resends local text messages through sendText
 * and local image messages through launchRetry. Other statuses and other message kinds are
 * ignored.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Resends the pending text and image messages once the connection is back. */
internal class ConnectivityCollector<T>(@JvmField val field: ChatV2ViewModel) : FlowCollector<T> {
    suspend fun emitConnection(status: ConnectivityStatus): Any? {
        if (status != ConnectivityStatus.Connected) return Unit
        with(field) {
            messageStore.messages.forEach { message ->
                when (message) {
                    is LocalChatMessage -> {
                        sendText(message)
                    }

                    is LocalImageMessage -> {
                        launchRetry(message)
                    }
                }
            }
        }
        return Unit
    }

    override suspend fun emit(p0: T) {
        // The cast assumes the flow emits ConnectivityStatus values.
        emitConnection(p0 as ConnectivityStatus)
    }
}
