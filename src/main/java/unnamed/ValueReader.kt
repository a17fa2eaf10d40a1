package unnamed

/**
 * Reads one value from the given input.
 */
interface ValueReader {
    fun read(input: Any?): Any?
}
