package unnamed

/**
 * The crypto context AppCryptoHolder is built with; the graph creates it with no arguments and
 * nothing reads a member of it.
 */
class CryptoContextProvider
