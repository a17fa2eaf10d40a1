package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DebugLoginViewModel.LoginNavigation

/**
 * A flow collector for [LoginNavigation] events in the debug login context.
 */
class DebugLoginCollector(
    val onContinue: (String, String) -> Unit,
) : FlowCollector<LoginNavigation> {

    /**
     * Handles a [LoginNavigation] event by invoking the [onContinue] callback
     * with the user's email and password if the event is [LoginNavigation.NavigateToDebugLogin].
     */
    override suspend fun emit(value: LoginNavigation) {
        // Only NavigateToDebugLogin reaches onContinue. Every other LoginNavigation event is ignored by
        // this collector.
        when (value) {
            is LoginNavigation.NavigateToDebugLogin -> {
                onContinue(value.email, value.password)
            }

            else -> Unit
        }
    }
}
