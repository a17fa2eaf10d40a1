package unnamed

/**
 * The object the chat SDK's viewModelsModule hands out anew on each request. Nothing in the
 * project gets it or reads a member of it.
 */
class HB2
