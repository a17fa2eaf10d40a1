package unnamed

/**
 * Resolves the size an image request loads at. [ViewSizeResolver] waits for its view to be
 * measured; [ValueProvider3] hands back a fixed size.
 */
interface Sizeable {
    suspend fun awaitSize(): Size2
}
