/*
 * A ViewModel that holds a use case and an analytics object and defines State, an immutable record
 * with a validation flag, a resend flag and two optional errors.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class CodeVerificationViewModel internal constructor(
    val useCase: PatientSourceInterface,
    val analytics: CodeAnalytics,
) : ViewModel() {

    init {
        Channel<Any>(Channel.CONFLATED).receiveAsFlow()
        MutableStateFlow(State()).asStateFlow()
    }

    /**
     * Every field defaults to the idle case: no validation running, resend disabled, and null for
     * each error, meaning no error of that kind.
     */
    data class State(
        val ongoingValidation: Boolean = false,
        val codeError: Throwable? = null,
        val resendEnabled: Boolean = false,
        val networkFailure: Throwable? = null,
    )
}
