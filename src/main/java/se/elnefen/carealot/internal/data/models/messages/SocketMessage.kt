package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable
import unnamed.IncomingSocketMessage

/**
 * A socket "message" payload; its "type" names the subclass (the serial name of each).
 */
@Serializable
sealed interface SocketMessage : IncomingSocketMessage
