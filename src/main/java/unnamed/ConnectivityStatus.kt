package unnamed

/**
 * Whether the device has a usable network connection.
 */
enum class ConnectivityStatus {
    Connected,
    NotConnected
}
