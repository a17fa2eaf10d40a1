/*
 * Decides once, when the view model is created, whether to show the child-added pop-up, based on a
 * stored flag. When the flag is set, the view model clears it and exposes a visible dialog built
 * from string resources. Otherwise the state stays at its default, hidden.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class OverviewRegisteredChildViewModel(
    private val dataStorage: ChildRegistrationPreferences,
) : ViewModel() {

    private val state = MutableStateFlow(UiState())
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            // The pop-up is shown once; the flag is cleared before showing it
            if (dataStorage.isChildRegisteredPopUpShown()) {
                dataStorage.setChildRegisteredPopUpShown(false)
                // This replaces the whole UiState rather than copying the current one, which is
                // fine while dialogState is its only field.
                state.update {
                    val dialog = CommonDialogData(
                        title = UiText.ResourceText(R.string.childAddedPopupDialogTitle),
                        description = UiText.ResourceText(R.string.childAddedPopupDialogMessage),
                        icon = R.drawable.balloons,
                        positiveButtonText = UiText.ResourceText(R.string.childAddedPopupDialogConfirmButton)
                    )
                    UiState(dialogState = VisibilityState.VisibleState(dialog))
                }
            }
        }
    }

    sealed class ChildOverviewEvent {
        object Dismissed: ChildOverviewEvent()
    }

    /**
     * The default keeps the dialog hidden until the init check sets it.
     */
    data class UiState(
        val dialogState: VisibilityState = VisibilityState.Hidden
    )
}
