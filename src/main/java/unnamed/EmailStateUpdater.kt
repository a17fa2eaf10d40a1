/*
 * Stores each edited text field value into the given Compose state, which makes readers of that
 * state recompose.
 */
package unnamed

import kotlin.Unit
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class EmailStateUpdater(val emailState: MutableState<TextFieldValue>) :
    (TextFieldValue) -> Unit {
    override fun invoke(newEmail: TextFieldValue) {
        emailState.value = newEmail
    }
}
