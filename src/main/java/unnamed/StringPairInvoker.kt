package unnamed

internal class StringPairInvoker(
    private val onResult: (String, String) -> Unit,
    private val pair: MessageRow,
) : () -> Unit {
    override operator fun invoke() {
        val id = pair.id
        // Throws NullPointerException when conversationId is null, and onResult is then not
        // called.
        val conversationId = pair.conversationId!!
        onResult(id, conversationId)
    }
}
