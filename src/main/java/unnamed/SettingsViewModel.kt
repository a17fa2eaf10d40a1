/*
 * Holds a fixed screen state built once from saved-state arguments, together with a one-way
 * channel of effects for the UI to collect. The state flow is exposed read-only and is never
 * updated after init, so UiState stays as built.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val events: EventChannel<Effect> = EventChannel()
    
    data class UiState(
        val assetUri: String,
        val toolbarTitle: String,
        val hrefMap: ImmutableMap<String, String>,
    )

    sealed class Event {
        data object UserPressedNavigateBack : Event()
    }

    sealed class Effect {
        data object NavigateBack : Effect()
    }

    val eventFlow: EventFlow<Effect> = events.flow

    val uiState: StateFlow<UiState>

    init {
        // Each missing argument falls back to an empty string or an empty map instead of failing.
        val asset: String = savedStateHandle.get<String>("KEY_ASSET").orEmpty()
        val title: String = savedStateHandle.get<String>("KEY_TITLE").orEmpty()
        val map: Map<String, String> = savedStateHandle.get<Map<String, String>>("KEY_HREF_MAP").orEmpty()

        // toPersistentMap turns the saved map into an immutable one, so the UiState can hold an
        // ImmutableMap.
        uiState = MutableStateFlow(
            UiState(
                assetUri = asset,
                toolbarTitle = title,
                hrefMap = map.toPersistentMap(),
            )
        ).asStateFlow()
    }
}
