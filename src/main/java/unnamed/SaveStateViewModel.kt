/*
 * Holds screen state in a private MutableStateFlow, starting with every field null and exposed
 * read-only. One-shot events go through a conflated channel exposed as a flow, so an event that is
 * not yet consumed is replaced by a newer one.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

internal class SaveStateViewModel(
    private val useCase: UseCase,
    private val analytics: Analytics,
) : ViewModel() {
    data class State(
        val saveError: Throwable? = null,
        val sendSmsFailed: Throwable? = null,
        val cancelFlowDialog: Unit? = null,
    )

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()
    private val events = Channel<Unit>(Channel.CONFLATED)
    val eventFlow = events.receiveAsFlow()
}
