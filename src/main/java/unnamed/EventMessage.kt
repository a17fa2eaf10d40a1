package unnamed

/**
 * A socket frame that carries an event name (booking, profile and customer updates).
 */
interface EventMessage : IncomingSocketMessage {
    val event: String
}
