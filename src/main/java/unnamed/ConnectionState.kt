package unnamed

/**
 * State of the video session's connection, as the call session reports it to its listener.
 */
abstract class ConnectionState {
    data object Connected : ConnectionState()

    data object Disconnected : ConnectionState()

    data object Ended : ConnectionState()

    data class ConnectionError(val throwable: Throwable) : ConnectionState()
}
