/*
 * Writes each InputValue it receives into the wrapped Compose state, acting as a setter callback.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateUpdater2(
    private val state: MutableState<InputValue>,
) : (InputValue) -> Unit {
    override fun invoke(it: InputValue) {
        state.value = it
    }
}
