/*
 * A text field callback that first stores the whole new value, selection included, in state, then
 * passes only its plain text to the listener.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextChangeHandler(private val state: MutableState<TextFieldValue>,private val onTextChanged: (String) -> Unit)  : (TextFieldValue) -> Unit {

    override fun invoke(p1: TextFieldValue) {
        state.value = p1
        onTextChanged(p1.text)
    }
}
