package unnamed

/**
 * Hands the chat message mapper to the socket message mapping (SocketMessageMapper reads its
 * conversation, call and rating states through it).
 */
class FactoryResult(val chatMessageMapper: ChatMessageMapper)
