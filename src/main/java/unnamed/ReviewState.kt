package unnamed

/**
 * Where a conversation's rating stands: asked for, answered (with the flag the answer carries),
 * dismissed, or any other state.
 */
sealed interface ReviewState {
    data object Requested : ReviewState
    data class Rated(val isSent: Boolean) : ReviewState
    data object Dismissed : ReviewState
    data object Other : ReviewState
}
