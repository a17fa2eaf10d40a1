/*
 * Holds the two injected collaborators for code entry and defines an immutable State snapshot. The
 * defaults of State describe an empty, editable, valid input.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class CodeEntryViewModel(
    val useCase: PatientRepository2,
    val analytics: PatientRepository2Analytics
) : ViewModel() {
    init {
        MutableStateFlow(State()).asStateFlow()
        Channel<Any>(Channel.CONFLATED).receiveAsFlow()
    }
    data class State @JvmOverloads constructor(
        val startCodeInput: String = "",
        val canResend: Boolean = false,
        val canEdit: Boolean = true,
        val isCodeValid: Boolean = true,
        val genericError: Throwable? = null
    ) {
        init {
            // check throws IllegalStateException for a startCodeInput of five or more characters,
            // so every constructed or copied State holds at most four; e.g. copy(startCodeInput =
            // "12345") fails.
            check(startCodeInput.length <= 4) {
                "Cannot set code longer than 5 characters"
            }
        }
    }
}
