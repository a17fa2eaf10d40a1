package unnamed

/**
 * The view model's errors as the fragment's error dialogs (ChatFragment.observeErrors). The errors
 * come from one channel, so each error reaches one of its collectors and shows once.
 */
internal class ErrorCollector(private val fragment: ChatFragment) {
    suspend fun collectContinuation() = fragment.observeErrors()
}
