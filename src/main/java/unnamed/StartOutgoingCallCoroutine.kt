package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StartOutgoingCallCoroutine(private val viewModel: CallViewModel) {

    /**
     * On success the view model follows the call through its session flow, so nothing more is
     * started here. On failure, an error message goes to mutableErrors.
     */
    suspend operator fun invoke() {
        when (val result = viewModel.outgoingCallUseCase(viewModel.conversationId)) {
            is Outcome.Success -> Unit
            is Outcome.Failure -> viewModel.mutableErrors.send(viewModel.errorMessageFactory.map(result.error))
        }
    }
}
