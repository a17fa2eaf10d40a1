/*
 * Maps each login state onto the carealot error state: Error shows its message, and any other
 * state clears the flag and message.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Shows the login error on the chat screen, or clears it. */
internal class LoginStateCollector<T>(@JvmField val field: ChatV2ViewModel) : FlowCollector<T> {
    override suspend fun emit(p0: T) {
        val p0 = p0 as LoginState
        // update retries the copy on concurrent change, so the other fields of the state are kept.
        field.uiState.update {
            it.copy(
                carealotErrorState = when (p0) {
                    is LoginState.Error -> ChatScreenState.CarealotErrorState(
                        true,
                        p0.errorMsg
                    )

                    else -> ChatScreenState.CarealotErrorState(false, "")
                }
            )
        }
    }
}
