/*
 * Runs a fixed set of chat collectors as sibling coroutines while a lifecycle owner stays at or
 * above a given state. Each time the owner reaches that state, the whole block starts again; when
 * it falls below, every child launched inside is cancelled together.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Launches the chat UI state collectors each time [uiStateFlow] reaches at least [lifecycleState].
 */
internal class ChatUiStateObserver2(
    private val uiStateFlow: LifecycleOwner,
    private val lifecycleState: Lifecycle.State,
    private val viewModel: ChatViewModel,
    private val fragment: ChatFragment
) {
    /**
     * The call suspends until the lifecycle is destroyed, so a caller should start it in its own
     * coroutine rather than wait on it inline.
     */
    suspend fun observe() = uiStateFlow.repeatOnLifecycle(lifecycleState) {
        launch { ChatErrorCollector(fragment, viewModel).collect() }
        launch { ChatMessageCollector(viewModel).collect() }
        launch { ChatFragmentCollectCoroutine(fragment, viewModel).internalCollectLatest() }
        launch { ChatTypingCollector(fragment, viewModel).collectLatestWithStart() }
        launch { ChatAttachmentCollector(fragment).collect() }
        launch { fragment.observeChatUiState() }
        launch { viewModel.observeUiStateContinuation(fragment) }
        launch { ChatUiStateCollector(viewModel, fragment).collectTextInput() }
        launch { ChatUiStateCoroutine(viewModel, fragment) }
        launch { ChatUploadEnabledCollector(viewModel, fragment).collect() }
        launch { ObserveErrorCoroutine(fragment, viewModel).invokeSuspend() }
        launch { ObserveUiStateCoroutine(fragment) }
        launch { ChatUiStateObserver(fragment).observe() }
        launch { ErrorCollector(fragment).collectContinuation() }
        launch { ChatMenuCollector(fragment).collect() }
    }
}
