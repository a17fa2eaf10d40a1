package unnamed

import java.time.ZonedDateTime

/**
 * What one frame of the chat socket decodes to: a typed message (SocketMessage) or an event
 * (EventMessage); Reconnected is emitted locally when the socket opens again.
 */
interface IncomingSocketMessage {

    data class Reconnected(
        val type: String,
        val created: ZonedDateTime
    ) : IncomingSocketMessage
}
