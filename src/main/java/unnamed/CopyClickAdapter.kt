package unnamed

/**
 * Wraps each copied message id in ChatEvent2.CopyClick for the callback.
 */
internal class CopyClickAdapter(private val callback: (ChatEvent2) -> Unit) :
  (String) -> Unit {
  override fun invoke(messageId: String) =
    callback.invoke(
      ChatEvent2.CopyClick(
        text = messageId
      )
    )
}
