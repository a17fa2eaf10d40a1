/*
 * Works as a text-field change callback, writing each new value, selection included, into the
 * shared Compose state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class PersonalNumberChangeHandler(
  val personalNumberState: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
  override fun invoke(newPersonalNumber: TextFieldValue) {
    personalNumberState.value = newPersonalNumber
  }
}
