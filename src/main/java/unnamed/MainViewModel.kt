package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher

class MainViewModel(
    val dataStorage: DataStorage,
    val appVersionRepo: LoginContext,
    val commonAnalytics: EventDispatcher,
    val carealot: CarealotApi,
    val lockingRepository: LastActiveTracker,
    val applicationInfoProvider: AppVersionProvider,
    val ioDispatcher: CoroutineDispatcher,
    val userProfileManager: UserProfileManager,
    val synchronizeConsentsUseCase: ConsentSynchronizer,
    val clientCommonConfig: ClientCommonConfig,
    val navigationLinkHandler: SessionExpiryHelper,
) : ViewModel() {
    /**
     * One-shot navigation targets delivered through navigationFlow.
     */
    sealed class NavigationCommand {
        data object NavigateToFAQ : NavigationCommand()

        data object NavigateToUpdateDialog : NavigationCommand()

        data object NavigateToConsent : NavigationCommand()

        data class OpenUrl(
            val url: String,
        ) : NavigationCommand()

        data class NavigateToWebView(
            val url: String,
            val conversationId: String,
        ) : NavigationCommand()
    }

    var navigationState: ChatEvent? = null

    var consentState: ConsentState? = null

    // Conflated channel carrying one-time navigation commands
    val _navigationEvents = Channel<NavigationCommand>(Channel.CONFLATED)
    /**
     * A conflated channel keeps only the newest unreceived command. receiveAsFlow hands each
     * command to a single collector rather than broadcasting it.
     */
    val navigationFlow: Flow<NavigationCommand> = _navigationEvents.receiveAsFlow()

    /**
     * The UI state starts as Loading.
     */
    val _stateFlow = MutableStateFlow<unnamed.UiState>(unnamed.UiState.Loading.INSTANCE)
    val stateFlow: StateFlow<unnamed.UiState> = _stateFlow.asStateFlow()

    /**
     * The session as SessionStateCollector reads it: Content once the SDK is ready, with the
     * signed-in account and whether a call was missed.
     */
    sealed class UiState {
        data object Loading : UiState()

        data object LoggedOut : UiState()

        data object Expired : UiState()

        data class Error(val code: UiResult, val errorMsg: String) : UiState()

        data class Content(val user: CarealotAccount, val id: Long, val hasMissedCall: Boolean) : UiState()
    }

    val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // The account of the last ready session; cleared on logout.
    var cachedUser: CarealotAccount? = null

    init {
        viewModelScope.launch { AppVersionChecker(this@MainViewModel)(this) }
        viewModelScope.launch {
            collectCarealotState()
        }
        // The session state follows the same SDK state on its own, so a Ready that waits for its
        // account holds back no later login state.
        viewModelScope.launch { carealot.getState().collect(SessionStateCollector<LoginState>(this@MainViewModel)) }
        // The startup consent sync runs once the first session is ready; consents to accept again
        // open the consent step.
        viewModelScope.launch {
            uiState.first { it is UiState.Content }
            if (synchronizeConsentsUseCase.execute(forceLogout = false) == ConsentSynchronizer.ConsentOutcome.ConsentsAcceptanceRequired) {
                _navigationEvents.send(NavigationCommand.NavigateToConsent)
            }
        }
    }

    /**
     * Returns Nothing because collecting this state never completes normally. It ends only when
     * viewModelScope is cancelled.
     */
    suspend fun collectCarealotState(): Nothing {
        carealot.getState().collect(CarealotStateCollector(this))
    }

    /**
     * Lets non-suspending callers send. If several commands arrive before collection, only the
     * last survives.
     */
    fun navigate(command: NavigationCommand) {
        viewModelScope.launch {
            _navigationEvents.send(command)
        }
    }
}
