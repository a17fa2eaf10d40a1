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
     * with the user's email and password if the event is [LoginNavigation.Credentials].
     */
    override suspend fun emit(value: LoginNavigation) {
        // Only Credentials reaches onContinue. Every other LoginNavigation event is ignored by
        // this collector.
        when (value) {
            is LoginNavigation.Credentials -> {
                onContinue(value.email, value.password)
            }

            else -> Unit
        }
    }
}
