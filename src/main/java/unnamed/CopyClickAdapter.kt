package unnamed

/**
 * Wraps each copied message id in ChatEvent.CopyClick for the callback.
 */
internal class CopyClickAdapter(private val callback: (ChatEvent) -> Unit) :
  (String) -> Unit {
  override fun invoke(messageId: String) =
    callback.invoke(
      ChatEvent.CopyClick(
        messageId = messageId
      )
    )
}
