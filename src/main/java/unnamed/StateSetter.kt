package unnamed

import androidx.compose.runtime.MutableState

/**
 * Writes each received value into [state].
 */
class StateSetter(private val state: MutableState<InputValue>) :
    (InputValue) -> Unit {
    /**
     * Overwrites the previous value; Compose readers of state observe the change.
     */
    override fun invoke(value: InputValue) {
        state.value = value
    }
}
