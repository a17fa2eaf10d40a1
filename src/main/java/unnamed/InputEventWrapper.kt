/*
 * Forwards each received string to onInput as a ChatEvent2.CopyClick.
 */
package unnamed

class InputEventWrapper(
    private val onInput: (ChatEvent2) -> Unit,
) : (String) -> Unit {
    override fun invoke(s: String) {
        onInput(ChatEvent2.CopyClick(s))
    }
}
