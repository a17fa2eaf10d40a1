/*
 * Declares a view model that holds an email-validation use case and its analytics. Its State
 * records whether validation is in progress, whether the email is valid, and separate failures for
 * sending and for the network.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class EmailValidationViewModel(
    val useCase: EmailValidationUseCase,
    val analytics: EmailValidationAnalytics
) : ViewModel() {

    /**
     * The defaults describe an idle screen: not validating, the email counted as valid, and no
     * failures.
     */
    data class State(
        val isValidating: Boolean = false,
        val validEmail: Boolean = true,
        val sendingEmailFailure: Throwable? = null,
        val networkFailure: Throwable? = null,
    )

    init {
        Channel<Any>(Channel.CONFLATED).receiveAsFlow()
        MutableStateFlow(State()).asStateFlow()
    }
}
