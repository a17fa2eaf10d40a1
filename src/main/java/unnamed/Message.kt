package unnamed

/** The same chat message as Message2 (id, created, conversationId, createdBy): its callers use both names. */
typealias Message = Message2
