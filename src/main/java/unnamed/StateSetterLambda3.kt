/*
 * Callback that writes each string it receives into the wrapped Compose state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateSetterLambda3(val state: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(newValue: String) {
        state.value = newValue
    }
}
