package se.elnefen.carealot.internal.data.models.messages

import unnamed.IncomingSocketMessage

/**
 * Wraps a decoded "conversation.queue" event as an incoming socket message.
 */
class QueueInfoSocketMessage(
    val event: QueueInfoSocketEvent
) : IncomingSocketMessage {
    val conversationId: String = event.conversationId
    val data = event.data
}
