package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The listed profiles' view model as the app graph builds it: the error mapper, the chat SDK and
 * the account mapper. It shows the signed-in account's profiles (the account first, then its
 * profiles, as AccountItemsMapper lists them) and an error dialog when the account cannot be
 * read; the screen's actions go through handleListedProfilesAction.
 */
class ListedProfilesViewModel internal constructor(
    private val errorMapper: ErrorMapper2,
    private val carealot: CarealotApi,
    private val accountItemsMapper: AccountItemsMapper,
) : ViewModel() {

    val state = MutableStateFlow(ListedProfilesState())

    val profileEvents = MutableSharedFlow<ProfileUiEvent?>()

    val events: SharedFlow<ProfileUiEvent?>
        get() = profileEvents

    init {
        viewModelScope.launch {
            carealot.observeAccount()
                .catch { error ->
                    state.update { it.copy(isLoading = false, dialog = VisibilityState.Visible(errorMapper.map(error))) }
                }
                .collectLatest { account ->
                    state.update { it.copy(isLoading = false, profiles = account?.let { accountItemsMapper(it) }.orEmpty()) }
                }
        }
    }

    suspend fun handleAction(action: ListedProfilesAction) = handleListedProfilesAction(action, this)
}
