package unnamed

/**
 * Whether the chat socket is open: Connected once the server has accepted it, Disconnected before
 * that and after it closes.
 */
enum class SocketConnectionState {
    Disconnected,
    Connected,
}
