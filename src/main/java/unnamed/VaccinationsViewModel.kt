package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The vaccinations screen's actions, as VaccinationsScreen sends them to handleAction. */
const val ACTION_BACK_PRESSED = 0
const val ACTION_ERROR_DIALOG_CONFIRM = 1

/**
 * The vaccinations screen: an account with child profiles first picks whose vaccinations to show
 * (the profile selection); an account with the user alone goes straight to the user's vaccine
 * categories.
 */
class VaccinationsViewModel(
    private val carealot: CarealotClient,
) : ViewModel() {

    private val mutableState = MutableStateFlow(VaccinationsScreenState())
    val state = mutableState.asStateFlow()

    private val eventChannel = Channel<ScreenEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            carealot.observeAccount().filterNotNull().collect { account ->
                val content = if (account.profiles.isNotEmpty()) {
                    VaccinationsScreenState.Data.Content.Profile
                } else {
                    VaccinationsScreenState.Data.Content.UserVaccinations
                }
                mutableState.update { it.copy(showLoadingIndicator = false, data = content) }
            }
        }
    }

    suspend fun handleAction(action: Int) {
        when (action) {
            ACTION_BACK_PRESSED -> eventChannel.send(ScreenEvent.Done)
            ACTION_ERROR_DIALOG_CONFIRM -> mutableState.update { it.copy(errorDialogState = VisibilityState.Hidden) }
        }
    }
}
