/*
 * Passes a booking's id and conversation id to a callback when invoked; throws if conversationId
 * is null.
 */
package unnamed

internal class StringPairInvoker(
    private val onResult: (String, String) -> Unit,
    private val pair: UiBooking,
) : () -> Unit {
    override operator fun invoke() {
        val id = pair.bookingId
        val conversationId = pair.conversationId!!
        onResult(id, conversationId)
    }
}
