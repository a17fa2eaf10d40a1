package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The language bottom sheet's content: each language of the view model's state with its name and
 * description, the selected one marked, and the save button of the selected language. A tap on a
 * language selects it, save stores it; both go to the sheet's view model.
 */
@Composable
internal fun LanguageSheet(uiState: State<LanguageSelectionViewModel.State>, fragment: LanguageBottomSheet) {
    val state = uiState.value
    val viewModel = fragment.viewModel
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        state.languages.forEach { data ->
            val select = { viewModel.onAction(LanguageSelectionViewModel.UserAction.UserPressLanguage(data.language.languageTag)) }
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = select).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = data.isSelected, onClick = select)
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Text(text = stringResource(data.languageResource.nameResId))
                    Text(text = stringResource(data.languageResource.descriptionResId))
                }
            }
        }
        state.languages.firstOrNull { it.isSelected }?.let { selected ->
            Button(
                onClick = { viewModel.onAction(LanguageSelectionViewModel.UserAction.UserPressSaveLanguage) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                Text(text = stringResource(selected.languageResource.buttonResId))
            }
        }
    }
}
