/*
 * Turns a view model's dismiss into a plain callback, run as a coroutine in viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class DispatchActionFunction(
    val viewModel: ClosingSoonViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.dismiss() }
    }
}
