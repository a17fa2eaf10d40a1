package unnamed

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The overview terms dialog's view model as the app graph builds it: the app's stored data, the
 * chat SDK and the app's assets. The dialog shows the terms until they are confirmed once; the
 * confirmation is kept in the app's preferences under "firstLogin" and sent to the account.
 */
class SearchViewModel(
    private val dataStorage: DataStorage,
    private val carealot: CarealotApi,
    private val assets: AssetStorage,
) : ViewModel() {

    data class State(val dialogState: VisibilityState = VisibilityState.Hidden)

    sealed class Event {
        data class OpenUrl(val url: String) : Event()
    }

    sealed interface Action {
        /** The dialog is confirmed: it closes for good and the account accepts the terms. */
        data object Reset : Action

        /** A link in the terms text is tapped. */
        data class OpenUrl(val url: String) : Action
    }

    private val mutableState = MutableStateFlow(
        State(
            if (dataStorage.sharedPreferences().getBoolean("firstLogin", false)) {
                VisibilityState.Hidden
            } else {
                VisibilityState.Visible(
                    CommonDialogData(
                        title = UiText.ResourceText(R.string.overview_terms_title),
                        description = UiText.ResourceText(R.string.overview_terms_text, assets.termsUrl()),
                        icon = null,
                        positiveButtonText = UiText.ResourceText(R.string.overview_terms_accept),
                    )
                )
            }
        )
    )
    val state = mutableState.asStateFlow()

    private val events = EventChannel<Event>()
    val eventFlow = events.flow

    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                Action.Reset -> {
                    mutableState.update { it.copy(dialogState = VisibilityState.Hidden) }
                    dataStorage.sharedPreferences().edit { putBoolean("firstLogin", true) }
                    carealot.acceptTerms()
                }

                is Action.OpenUrl -> events.send(Event.OpenUrl(action.url))
            }
        }
    }
}
