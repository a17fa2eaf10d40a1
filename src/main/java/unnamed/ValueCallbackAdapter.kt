/*
 * Turns each string it receives into a ChatEvent2.CopyClick and passes that to the callback.
 */
package unnamed

class ValueCallbackAdapter(
    val callback: (ChatEvent2) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        callback.invoke(ChatEvent2.CopyClick(value))
    }
}
