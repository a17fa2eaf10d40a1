/*
 * Pairs a Context with a mutable, nullable Listener exposing onOpen and onClose callbacks.
 */
package unnamed

import android.content.Context

class ContextListenerHolder(val context: Context) {
    var listener: Listener? = null

    interface Listener {
        fun onOpen()
        fun onClose()
    }
}
