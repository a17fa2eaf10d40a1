package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

class LanguageBottomSheet : HiltBottomSheetFragment2() {

    /**
     * Scoped to this fragment through viewModels(), so the state lives as long as the sheet.
     * LanguageScreen hands the taps to it.
     */
    private val viewModel: LanguageSelectionViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The theme is set in onCreate, before any view is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LanguageBottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return composeView {
            // The state is collected inside composition, so each new uiState redraws the sheet.
            val uiState = viewModel.viewState.collectAsState()
            PatientTheme {
                val state = uiState.value
                // The title, subtitle and save button are the selected language's (the first one's
                // while none is selected).
                LanguageScreen(
                    languageData = state.languages.toImmutableList(),
                    visible = state.showExplanation,
                    languageResources = (state.languages.firstOrNull { it.isSelected } ?: state.languages.first()).languageResource,
                    onLanguageClick = { viewModel.onAction(LanguageSelectionViewModel.UserAction.UserPressLanguage(it)) },
                    onSaveLanguageClick = { viewModel.onAction(LanguageSelectionViewModel.UserAction.UserPressSaveLanguage) },
                )
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewLifecycleOwner.launchAndRepeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Close the sheet when the view model asks for it
                viewModel.languageFlow.collect { event ->
                    if (event is LanguageSelectionViewModel.NavigationEvent.NavigateBack) {
                        // Only NavigateBack events close the sheet; other events are ignored here.
                        dismiss()
                    }
                }
            }
        }
    }
}
