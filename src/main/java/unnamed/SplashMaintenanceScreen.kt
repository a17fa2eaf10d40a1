/*
 * Shows a maintenance splash with a fixed heading and a message read once from the saved-state
 * argument ARG_MAINTENANCE_MSG. The system back press goes to the ViewModel as Action.Back, which
 * sends Event.Close through an event channel. The screen collects that event and finishes the
 * hosting Activity. The state is built in the constructor and no code path updates it afterwards.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Composable
fun SplashMaintenanceScreen(
    config: SplashScreenConfig = SplashScreenConfig(),
    viewModel: SplashMaintenanceViewModel = viewModel()
) {
    // Walk up the ContextWrapper chain to the hosting Activity
    var context: Context? = LocalContext.current
    // Unwraps baseContext step by step until an Activity appears. A context that is neither an
    // Activity nor a ContextWrapper ends the loop with null, and the !! below then throws.
    while (context != null && context !is Activity) {
        context = if (context is ContextWrapper) context.baseContext else null
    }
    val activity = context!! as Activity

    // Collection restarts only when the viewModel instance changes. The when has to cover every
    // Event subclass, since it is exhaustive over the sealed class.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            when (it) {
                SplashMaintenanceViewModel.Event.Close -> activity.finish()
            }
        }
    }

    // Overrides the default back behaviour, so the app closes only via the Close event, never
    // directly from here.
    BackHandler {
        viewModel.handleAction(SplashMaintenanceViewModel.Action.Back)
    }

    val state by viewModel.state.collectAsState()
    SplashMaintenanceContent(
        state = state,
        config = config
    )
}

@Composable
fun SplashMaintenanceContent(
    state: SplashMaintenanceViewModel.State,
    config: SplashScreenConfig = SplashScreenConfig()
) {
    // Spacing and text styles come from composition locals provided further up the tree.
    val dim = LocalSpacing.current
    val styles = LocalPatientTextStyles.current
    SplashScreen(
        config = config,
    ) {
        Text(
            text = stringResource(id = R.string.base_maintenance_text),
            modifier = Modifier.padding(bottom = dim.bottomPadding),
            color = colorResource(id = R.color.patient_main_text),
            style = styles.heading4,
            textAlign = TextAlign.Center
        )
        // The UiText is resolved at render time against the current context. A missing argument
        // shows up here as empty text.
        Text(
            text = state.message.resolve(LocalContext.current),
            color = colorResource(R.color.patient_main_text),
            style = styles.bodyM,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The maintenance splash: shows the message it was opened with; back closes the app.
 */
class SplashMaintenanceViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    sealed class Action {
        data object Back : Action()
    }

    sealed class Event {
        data object Close : Event()
    }

    data class State(val message: UiText)

    private val eventChannel = EventChannel<Event>()
    val events = eventChannel.flow

    /**
     * The MutableStateFlow is never kept in a field, only exposed read-only, so this initial State
     * is the only value it ever has. orEmpty turns a missing argument into an empty message
     * instead of null.
     */
    val state: StateFlow<State> = MutableStateFlow(
        State(UiText.PlainText(savedStateHandle.get<String>("ARG_MAINTENANCE_MSG").orEmpty()))
    ).asStateFlow()

    /**
     * The send runs in a coroutine in viewModelScope, so a pending send is cancelled once the
     * ViewModel is cleared.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                Action.Back -> eventChannel.send(Event.Close)
            }
        }
    }
}
