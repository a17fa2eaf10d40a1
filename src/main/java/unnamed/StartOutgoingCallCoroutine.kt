package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StartOutgoingCallCoroutine(private val viewModel: CallViewModel) {

    /**
     * On success, work is launched in viewModelScope, so this call returns without waiting for it.
     * On failure, an error message goes to mutableErrors.
     */
    suspend operator fun invoke() {
        when (val result = viewModel.outgoingCallUseCase(viewModel.conversationId)) {
            is Outcome.Success -> viewModel.viewModelScope.launch { unnamed.CallStateCollector2() }
            is Outcome.Failure -> viewModel.mutableErrors.send(viewModel.errorMessageFactory.map(result.error))
        }
    }
}
