package unnamed

import android.view.View

/** Kind 0 focuses the given view and then shows its keyboard; any other kind runs the given block. */
class DispatchRunnable19(@JvmField val kind: Int, @JvmField val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A kind 0 payload that is not a View throws ClassCastException here.
                val view = payload as View
                view.requestFocus()
                // Posted so the keyboard is shown after the focus request has been applied.
                view.post(ShowKeyboardRunnable(view))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = payload as () -> Unit
                block()
            }
        }
    }
}
