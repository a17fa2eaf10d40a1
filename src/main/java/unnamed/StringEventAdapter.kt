/*
 * Forwards each string it is called with to the callback as a copy-click chat event.
 */
package unnamed

class StringEventAdapter(
    private val callback: (ChatEvent2) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) {
        callback(
            ChatEvent2.CopyClick(
                text = text
            )
        )
    }
}
