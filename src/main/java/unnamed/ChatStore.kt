package unnamed

/** Each lookup in the container builds a new ChatStore, so its state is not shared. */
class ChatStore
