/*
 * Drives the remove-account and logout screen. Screen state (loading and goodbye dialog) is a
 * StateFlow, and one-shot navigation or error events go through an event channel. Opening the
 * screen is tracked when the view model is created. Each action runs in viewModelScope: a removal
 * sends the reason to the API and shows either the goodbye dialog or an error, and logout ends the
 * session and navigates to login.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.signup.RemoveAccountData

internal class LogoutViewModel(
    private val gdprApi: RemoveClientApi,
    private val commonLogoutUseCase: LogoutUseCase,
    private val commonAnalytics: EventDispatcher,
) : ViewModel() {

    data class UiState(
        val isLoading: Boolean = false,
        val goodbyeDialog: Boolean = false,
    ) {
        /** The remove button takes no second press while a removal runs. */
        val removeButtonEnabled: Boolean get() = !isLoading
    }

    private val uiStateFlow: MutableStateFlow<UiState> =
        MutableStateFlow(UiState())
    val uiState = uiStateFlow.asStateFlow()

    private val events = EventChannel<ScreenEvent>()
    val eventFlow: EventFlow<ScreenEvent> = events.flow


    init {
        commonAnalytics.track(RemoveAccountEvent.RemoveAccountOpened.INSTANCE)
    }

    /**
     * RemoveAccount sends the removal with its reason; Logout, after the goodbye dialog, logs out
     * and leaves for the login screen.
     */
    fun handleAction(action: LogoutAction) {
        viewModelScope.launch {
            // A null removal reason is sent as an empty string.
            when (action) {
                is LogoutAction.RemoveAccount -> removeAccount(action.reason.orEmpty())
                LogoutAction.Logout -> {
                    commonLogoutUseCase.logout(true)
                    events.send(ScreenEvent.NavigateToLoginScreen)
                }
            }
        }
    }

    suspend fun removeAccount(reason: String) {

        commonAnalytics.track(RemoveAccountEvent.RemoveAccountRequested.INSTANCE)
        // Loading is set before the request, which disables the remove button until the request
        // finishes.
        uiStateFlow.update { it.copy(isLoading = true) }

        val response = gdprApi.removeClient(RemoveAccountData(reason))
        // A response that is neither Success nor Failure changes nothing except clearing loading.
        if (response is Result2.Success) {
            uiStateFlow.update { it.copy(goodbyeDialog = true) }
        } else if (response is Result2.Failure) {
            Logger.logError(response.error, "Remove account failed")
            events.send(ScreenEvent.ShowErrorDialog)
        }
        // Loading is cleared after both success and failure.
        uiStateFlow.update { it.copy(isLoading = false) }
    }

    sealed class LogoutAction {
        data class RemoveAccount(val reason: String?) : LogoutAction()
        data object Logout : LogoutAction()
    }

    sealed class ScreenEvent {
        data object ShowErrorDialog : ScreenEvent()
        data object NavigateToLoginScreen : ScreenEvent()
    }

}
