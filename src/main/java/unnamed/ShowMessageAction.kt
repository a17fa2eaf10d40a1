package unnamed

/** Returns a callback that ignores its argument and passes a fixed text to [showMessage]. */
public fun showMessageAction(controller: MessageController): (String) -> Unit = { _: String ->
  val message = Messages.Defaults.entry.text
  controller.showMessage(message = message)
}
