package unnamed

import androidx.compose.runtime.MutableState as MutableValue

/**
 * Writes each new string straight into the state, replacing the previous value.
 */
class StateSetterLambda3(val state: MutableValue<String>) : (String) -> Unit {
    override operator fun invoke(newValue: String) {
        state.value = newValue
    }
}
