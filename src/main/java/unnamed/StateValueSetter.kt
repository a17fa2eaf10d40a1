/*
 * A callback object that stores each TextFieldValue it receives into the wrapped MutableState.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class StateValueSetter(
    private val state: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        state.value = value
    }
}
