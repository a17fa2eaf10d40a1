package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

class CodeVerificationViewModel internal constructor(
    val useCase: PatientSourceInterface,
    val analytics: CodeAnalytics,
) : ViewModel() {

    init {
        // A conflated channel keeps only the newest unreceived value, replacing older ones.
        PM.o(Channel<Any>(Channel.CONFLATED))
        PM.V(bw.Code(State()))
    }

    /**
     * Defaults mean idle: not validating, no errors, resend disabled.
     */
    data class State(
        val ongoingValidation: Boolean = false,
        val codeError: Throwable? = null,
        val resendEnabled: Boolean = false,
        val networkFailure: Throwable? = null,
    )
}
