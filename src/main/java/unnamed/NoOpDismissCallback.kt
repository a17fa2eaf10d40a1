/*
 * A shared callback that does nothing, passed as the dismiss handler of the conversation error
 * dialog.
 */
package unnamed

object NoOpDismissCallback : () -> Unit {
    override fun invoke() {}
}
