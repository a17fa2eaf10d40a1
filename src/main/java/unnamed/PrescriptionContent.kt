/*
 * Draws the medicine search screen from the view model's ui state and turns every user input into
 * a ConversationListModel.UiEvent. A back button and a search field share the top row, optional
 * label lines follow, then a lazy list whose rows depend on each item's type. Typing sends
 * SearchEvent and picking any row sends SelectedEvent, so the view model alone decides what the
 * list shows next. The SearchLabel and SuggestionRow helpers keep the label and suggestion rows
 * alike.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * The medicine search: a search field, the recent or found suggestions, and the products of a
 * picked suggestion. The view model is the one of the hosting fragment, from the chat's Koin.
 */
// The chat's composables resolve their view models from the root scope of the chat's Koin.
@OptIn(KoinInternalApi::class)
@Composable
internal fun PrescriptionContent(
    designSystem: PatientThemeColors,
    onBack: () -> Any?,
    viewModel: ConversationListModel = koinViewModel(scope = ChatKoinContext.get().scopeRegistry.rootScope),
) {
    PatientTheme(designSystem) {
        // The state is read again on each recomposition, so the field, labels and list always show
        // the view model's latest values.
        val state = viewModel.getUiState()
        // One callback serves every row kind, so a medicine, a suggested prescription and a
        // suggestion all reach the view model as the same SelectedEvent.
        val onSelected: (IdentifiedItem) -> Unit = { viewModel.handleEvent(ConversationListModel.UiEvent.SelectedEvent(it)) }
        Column(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The value onBack returns is ignored; only the call matters here.
                IconButton(onClick = { onBack() }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_blue),
                        contentDescription = stringResource(R.string.prescription_search_back),
                    )
                }
                // The field is controlled: it shows state.searchInput, and each keystroke only
                // sends SearchEvent, so the text changes only once the view model updates that
                // state.
                TextField(
                    value = state.searchInput,
                    onValueChange = { viewModel.handleEvent(ConversationListModel.UiEvent.SearchEvent(it)) },
                    modifier = Modifier.weight(1f).padding(end = AppTheme.spacing.medium),
                    placeholder = { Text(stringResource(R.string.prescription_search_hint)) },
                    singleLine = true,
                )
            }
            // The two label flags are checked independently, so both labels can appear together if
            // the state sets both.
            if (state.recentLabelVisible) {
                SearchLabel(stringResource(R.string.prescription_search_recent))
            }
            if (state.noResultsLabelVisible) {
                SearchLabel(stringResource(R.string.prescription_search_no_results))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // MedicineItemView gets the selection callback itself, while both suggestion kinds
                // pass themselves to it from a plain clickable name row.
                items(state.listData) { item ->
                    when (item) {
                        is DetailedPrescription -> MedicineItemView(item, onClick = onSelected)
                        is ViewSuggestedPrescription -> SuggestionRow(item.suggestion.name) { onSelected(item) }
                        is SuggestionItem -> SuggestionRow(item.suggestion.name) { onSelected(item) }
                    }
                }
            }
        }
    }
}

@Composable
private fun SearchLabel(text: String) {
    // Uses the body style with small vertical padding, so the label sits tighter than the
    // suggestion rows below it.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        style = AppTheme.typography.body,
    )
}

@Composable
private fun SuggestionRow(name: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row reacts to a tap, not just the text.
    Text(
        text = name,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.compact),
        style = AppTheme.typography.subtitle,
    )
}
