/*
 * On cancel, runs the action that callback returns, if it returns one.
 */
package unnamed

class CallbackRunner(private val callback: () -> (() -> Unit)?) : MapWrapper.OnCancelListener {
    override fun onCancel() {
        callback()?.invoke()
    }
}
