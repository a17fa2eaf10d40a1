package unnamed

class RemoveStreamTask(
    name: String,
    val connection: ConnectionState,
    val streamId: Int,
    val errorCode: StreamErrorCode,
) : NamedTask(name, true) {
    override fun execute(): Long {
        // Locks the connection so removing the entry does not race other access to pushRequests.
        synchronized(connection) {
            connection.pushRequests.remove(streamId)
        }
        return -1L
    }
}
