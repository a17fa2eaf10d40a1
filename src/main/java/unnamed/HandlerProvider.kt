package unnamed

/** Gives handlers; the container registers AndroidHandlerProvider under this type. */
interface HandlerProvider
