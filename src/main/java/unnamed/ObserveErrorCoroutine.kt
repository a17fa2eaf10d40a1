/*
 * Collects viewModel.errors until the calling coroutine ends, passing each error to
 * presenter.showError with a second argument of 0.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveErrorCoroutine(
    val presenter: ChatFragment,
    val viewModel: ChatViewModel,
) {
    suspend fun invokeSuspend() {
        viewModel.errors.collect(
            object : FlowCollector<ChatError> {
                override suspend fun emit(error: ChatError) {
                    presenter.showError(error, 0)
                }
            })
    }
}
