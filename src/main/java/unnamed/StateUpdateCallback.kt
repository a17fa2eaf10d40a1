/*
 * Text-change callback that stores each new TextFieldValue in the shared state before calling
 * onDone, so onDone sees it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class StateUpdateCallback(val onDone: () -> Unit, val state: MutableState<TextFieldValue>) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        state.value = it
        onDone()
    }
}
