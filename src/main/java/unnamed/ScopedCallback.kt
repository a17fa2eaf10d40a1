/*
 * Forwards a text field value transition to callback only while this instance is the one currently
 * held in holder's state.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

class ScopedCallback(val holder: StateHolder10, val callback: ScreenCallbacks) {
    fun onTransition(from: TextFieldValue?, to: TextFieldValue) {
        if (holder.state.get() == this) {
            callback.onStateChanged(from, to)
        }
    }
}
