/*
 * Wraps one socket event: its event name plus the created conversation's data.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class ConversationCreatedSocketEvent(
    val event: String,
    val conversation: ConversationCreatedConversationData
)
