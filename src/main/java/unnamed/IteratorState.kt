package unnamed

/**
 * State of an [AbstractIterator]: Ready (ordinal 0) holds a value, Done (ordinal 2) has finished.
 */
enum class IteratorState {
    Ready,
    NotReady,
    Done,
    Failed,
}
